/*
 * Shows a list of channel entries as tag rows, each a single text label, and hides the label when
 * the channel name is empty. Taps are forwarded to an optional listener through remove(position).
 * The adapter works on the caller's list and changes no data itself, so the caller owns removing
 * the entry and notifying the adapter.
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

public class LonginTagAdapter extends RecyclerView.Adapter<LonginTagAdapter.ViewHolder> {

    /**
     * Holds the caller's list itself, not a copy, so each bind reads the list's current contents
     * by position.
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

    /**
     * Can be set after rows are bound, because each click handler reads this field only when
     * tapped; setting null turns taps into no-ops.
     */
    public void setmAdapterListeners(AdapterListeners mAdapterListeners) {
        this.mAdapterListeners = mAdapterListeners;
    }

    public LonginTagAdapter(List<queryAllBean.DataBean> mListBean, Context context) {
        this.mListBean = mListBean;
        this.context = context;
    }

    @NonNull
    @Override
    public LonginTagAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // 加载子项布局
        View view = LayoutInflater.from(context).inflate(R.layout.longin_item_tag, parent, false);

        return new LonginTagAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LonginTagAdapter.ViewHolder holder, int position) {

        // 数据展示逻辑
        String channelName = mListBean.get(position).getChannelName();

        /**
         * 名称为空时隐藏标题
         */
        if (!channelName.isEmpty()) {
            holder.tv_title.setVisibility(View.VISIBLE);
        } else {
            holder.tv_title.setVisibility(View.GONE);
        }

        // Text is set even when the label is hidden, so a recycled holder never shows an earlier
        // row's name.
        holder.tv_title.setText(channelName + "");

        // 添加item的点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (mAdapterListeners != null) {
                    // 添加item的点击事件
                    mAdapterListeners.remove(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {

        // Both branches return the list size, since a size is never negative: 3 entries give 3
        // rows and an empty list gives 0.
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

    /**
     * remove gets the position that was captured when the row was bound.
     */
    public interface AdapterListeners {
        void remove(int position);
    }

}
