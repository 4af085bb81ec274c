/*
 * Lists complaint records as plain text rows, one per entry of the list passed in, all with the
 * same layout. The list is kept by reference, so getItemCount and binding read whatever the
 * caller's list holds when the adapter is notified.
 */
package com.sylerex.yhsw.userinfor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylerex.yhsw.R;
import com.sylerex.yhsw.userinfor.data.ComplainInfoBean;

import java.util.List;

public class ComplaintContentItemAdapter extends RecyclerView.Adapter<ComplaintContentItemAdapter.ViewHolder> {

    private Context context;
    private List<ComplainInfoBean.DataBean.RecordListBean> mListBean;
    private int type;

    private ComplaintContentItemAdapter.AdapterListeners mAdapterListeners;

    public ComplaintContentItemAdapter.AdapterListeners getmAdapterListeners() {
        return mAdapterListeners;
    }

    public void setmAdapterListeners(ComplaintContentItemAdapter.AdapterListeners mAdapterListeners) {
        this.mAdapterListeners = mAdapterListeners;
    }

    public ComplaintContentItemAdapter(List<ComplainInfoBean.DataBean.RecordListBean> mListBean, Context context) {
        this.mListBean = mListBean;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //绑定视图
        View view = LayoutInflater.from(context).inflate(R.layout.complaint_content_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each row reads as creation time, one space, state name, two spaces, then content, e.g.
        // time "T", state "Open" and content "Late" give "T Open  Late".
        holder.tv_title.setText(mListBean.get(position).getCreateTime()+" "+mListBean.get(position).getStateName()+"  "+mListBean.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return mListBean.size();
    }

    /**
     * Holds the single text view with id tx that carries the whole row text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tx);
        }
    }

    /**
     * Callback type that a caller can register through setmAdapterListeners to receive a string
     * from a row.
     */
    public interface AdapterListeners {
        void adapterItemClick(String str);
    }
}
