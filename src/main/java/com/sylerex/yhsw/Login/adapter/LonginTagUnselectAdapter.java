/*
 * Shows channel entries as unselected tag rows, each a single text label taken from a DataBean's
 * channel name, and reports taps to an optional listener as adapterItemClick(position). Unlike the
 * adapter that hides empty names, this one always keeps the label visible, so an empty name gives
 * a blank row. The list is the caller's own, and any change to it needs the caller to notify the
 * adapter.
 */
package com.sylerex.yhsw.Login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylerex.yhsw.Login.data.queryAllBean;
import com.sylerex.yhsw.R;

import java.util.List;

public class LonginTagUnselectAdapter extends RecyclerView.Adapter<LonginTagUnselectAdapter.ViewHolder> {

    /**
     * Assigned directly from the constructor argument, so rows follow the caller's list rather
     * than a copy.
     */
    private List<queryAllBean.DataBean> mListBean;
    private Context context;
    private int type;

    /**
     * 接口回调，item点击
     */
    private AdapterListeners mAdapterListeners;

    public AdapterListeners getmAdapterListeners() {
        return mAdapterListeners;
    }

    public void setmAdapterListeners(AdapterListeners mAdapterListeners) {
        this.mAdapterListeners = mAdapterListeners;
    }

    public LonginTagUnselectAdapter(List<queryAllBean.DataBean> mListBean, Context context) {
        this.mListBean = mListBean;
        this.context = context;
    }

    @NonNull
    @Override
    public LonginTagUnselectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // 加载子项布局
        View view = LayoutInflater.from(context).inflate(R.layout.longin_item_tag_unselect, parent, false);

        return new LonginTagUnselectAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LonginTagUnselectAdapter.ViewHolder holder, int position) {

        // 数据展示逻辑
        String channelName = mListBean.get(position).getChannelName();

        // A null name appears as the text null, because string concatenation converts it; the
        // label is never hidden here.
        holder.tv_title.setText(channelName + "");

        // 添加item的点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The listener is read when tapped, so one set after binding still receives
                // clicks; the position passed is the one captured at bind time.
                if (mAdapterListeners != null) {
                    // 添加item的点击事件
                    mAdapterListeners.adapterItemClick(position);
                }


            }
        });

    }

    @Override
    public int getItemCount() {

        // Equals the list size in every case, for example 0 for an empty list.
        if (mListBean.size() < 1) {
            return 0;
        } else {
            return mListBean.size();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tx);

        }
    }

    public interface AdapterListeners {
        void adapterItemClick(int position);
    }

}
