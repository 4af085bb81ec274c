/*
 * Lists hot search keywords with a rank number and colors the first three ranks differently from
 * the rest. A tap on a row passes that row's keyword to the listener, if one is set.
 */
package com.sylerex.yhsw.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylerex.yhsw.R;
import com.sylerex.yhsw.home.Data.HotWordBean;
import com.sylerex.yhsw.home.activity.SearchActivity;

import java.util.List;

/**
 * 热门搜索数据
 */
public class HotTagAdapter extends RecyclerView.Adapter<HotTagAdapter.ViewHolder> {
    private Context context;
    private List<HotWordBean.DataBean.ResultsBean> mListBean;
    private AdapterListeners mAdapterListeners;
    private int type;

    public AdapterListeners getmAdapterListeners() {
        return mAdapterListeners;
    }

    public void setmAdapterListeners(AdapterListeners mAdapterListeners) {
        this.mAdapterListeners = mAdapterListeners;
    }

    /**
     * The list is kept by reference, and the context must be a SearchActivity.
     */
    public HotTagAdapter(List<HotWordBean.DataBean.ResultsBean> list, SearchActivity context) {
        this.mListBean = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hottag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // searchKey must be non-null. An empty key hides the text, but the rank stays and a tap
        // still reports "".
        final String searchKey = mListBean.get(position).getSearchKey();

        if (searchKey.isEmpty()) {
            holder.tv_title.setVisibility(View.GONE);
        } else {
            holder.tv_title.setVisibility(View.VISIBLE);
        }
        // The rank is position + 1, so position 0 shows "1".
        holder.tx_size.setText(""+(position+1));
        holder.tv_title.setText("" + searchKey);

        // Every branch sets a color, so a recycled row never keeps its previous color. Positions 0
        // to 2 get their own colors and all later positions get gray.
        if (position == 0) {
            holder.tx_size.setTextColor(Color.parseColor("#FFA900"));
        } else if (position == 1) {
            holder.tx_size.setTextColor(Color.parseColor("#00B893"));
        }else if (position == 2) {
            holder.tx_size.setTextColor(Color.parseColor("#ED3944"));
        }else {
            holder.tx_size.setTextColor(Color.parseColor("#9B9B9B"));

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setmAdapterListeners supplies a listener.
                if(mAdapterListeners!=null){
                    mAdapterListeners.HotadapterItemClick(searchKey);

                }
            }
        });



    }

    @Override
    public int getItemCount() {
        return mListBean.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title,tx_size;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tx);
            tx_size = itemView.findViewById(R.id.tx_size);

        }

    }

    public interface AdapterListeners {
        void HotadapterItemClick(String searchKey);

    }

}
