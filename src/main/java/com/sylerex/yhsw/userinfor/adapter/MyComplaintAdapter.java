/*
 * Lists the user's complaints as rows of tagged text taken from MyComplainListBean result items;
 * tapping a row opens ComplaintDetailsActivity for it. onBindViewHolder styles three TagTextViews
 * and fills the complaint type and content, the reason and the feedback. It picks the status label
 * and its colour from the item's state number. AddList grows the same list the constructor
 * received, so getItemCount follows it.
 */
package com.sylerex.yhsw.userinfor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xiaozhiguang.views.TagTextView;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.userinfor.activity.ComplaintDetailsActivity;
import com.sylerex.yhsw.userinfor.data.MyComplainListBean;

import java.util.List;

public class MyComplaintAdapter extends RecyclerView.Adapter<MyComplaintAdapter.ViewHolder>{
    private  List<MyComplainListBean.DataBean.ResultsBean> mListBean;
    private Context context;
    private int type;

    private AdapterListeners mAdapterListeners;

    public AdapterListeners getmAdapterListeners() {
        return mAdapterListeners;
    }

    public void setmAdapterListeners(AdapterListeners mAdapterListeners) {
        this.mAdapterListeners = mAdapterListeners;
    }
    public void AddList( List<MyComplainListBean.DataBean.ResultsBean> list){
        // Appends into the caller's list and redraws all rows; the Log.e line writes to logcat on
        // every call.
        mListBean.addAll(list);
        Log.e("????","????????");
        notifyDataSetChanged();
    }
    public MyComplaintAdapter(List<MyComplainListBean.DataBean.ResultsBean> mListBean, Context context){
        this.mListBean=mListBean;
        this.context=context ;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.complaint_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The three tag views get the same size, colour and background on every bind, before their
        // text is set.
        holder.content.setTagTextSize(16);
        holder.content.setTagTextColor("#282828");
        holder.content.setTagsBackgroundStyle(R.drawable.bg_white_line0);

        holder.dictdesc_tx.setTagTextSize(16);
        holder.dictdesc_tx.setTagTextColor("#282828");
        holder.dictdesc_tx.setTagsBackgroundStyle(R.drawable.bg_white_line0);

        holder.u_content_tx.setTagTextSize(16);
        holder.u_content_tx.setTagTextColor("#282828");
        holder.u_content_tx.setTagsBackgroundStyle(R.drawable.bg_white_line0);


        // The tag is the complaint type name followed by a full-width colon, and the content gets
        // a trailing space. For example, type Spam with content Ads gives tag "Spam：" and content
        // "Ads ".
        holder.content.setSingleTagAndContent(mListBean.get(position).getComplainTypeName()+"：",mListBean.get(position).getComplainContent()+" ");
        // A null reason name still fills the reason line, using a single space as content, so a
        // recycled row never keeps an earlier reason.
        if (mListBean.get(position).getReasonName()!=null){
            holder.dictdesc_tx.setSingleTagAndContent("投诉理由:",mListBean.get(position).getReasonName()+" ");
        }
        else {
            holder.dictdesc_tx.setSingleTagAndContent("投诉理由:"," ");
        }
        holder.time.setText(mListBean.get(position).getCreateTime());
        // Above 1, the status and feedback come from getUserComplainRecord, which must then be
        // non-null. At 1 or below, a fixed pending label and waiting message are used instead.
        if (mListBean.get(position).getState()>1){
            holder.sate_name.setText(mListBean.get(position).getUserComplainRecord().getStateName());
            holder.u_content_tx.setSingleTagAndContent("投诉反馈:",mListBean.get(position).getUserComplainRecord().getContent()+" ");
        }
        else    {
            holder.sate_name.setText("待处理");
            holder.u_content_tx.setSingleTagAndContent("投诉反馈:","投诉已发送，等待客服处理");
        }

        // Colour depends only on state 5: state 5 is grey and every other value is red. So state 3
        // shows the record's state name in red.
        if (mListBean.get(position).getState()== 5){
            holder.sate_name.setTextColor(Color.parseColor("#ff7d7d7d"));
        }
        else {
            holder.sate_name.setTextColor(Color.parseColor("#fff2242b"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start(position);
            }
        });

    }
    /**
     * Sends the complaint id as int key "id" inside a Bundle under the extra key "bun".
     */
    private void start(int position){
        Intent intent = new Intent(context, ComplaintDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", mListBean.get(position).getId());
        intent.putExtra("bun",bundle);
        context.startActivity(intent);
    }
    @Override
    public int getItemCount() {
        return  mListBean.size();
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView sate_name;
        TagTextView content;
        TagTextView dictdesc_tx;
        TagTextView u_content_tx;
        TextView time;

        public ViewHolder(@NonNull View view) {
            super(view);

            sate_name=view.findViewById(R.id.sate_name);
            time=view.findViewById(R.id.time);
            content=view.findViewById(R.id.content);
            dictdesc_tx=view.findViewById(R.id.dictdesc_tx);
            u_content_tx=view.findViewById(R.id.u_content_tx);


        }
    }
    public  interface AdapterListeners {  // 获取接口
        void adapterItemClick(String userId);

    }

}
