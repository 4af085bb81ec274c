package com.sylerex.yhsw.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylerex.yhsw.R;
import com.sylerex.yhsw.home.activity.CircleDetailActivity;
import com.sylerex.yhsw.userinfor.data.MyFollowCircleBean;

import java.util.List;

/**
 * List of the circles the user follows. Every row opens CircleDetailActivity with its topic type.
 */
public class MyCircleAdapter extends RecyclerView.Adapter<MyCircleAdapter.ViewHolder> {
    private List<MyFollowCircleBean.DataBean.ResultsBean> mBean;
    private Context context;

    public MyCircleAdapter(List<MyFollowCircleBean.DataBean.ResultsBean> mBean, Context context) {
        this.mBean = mBean;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_circle_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final @NonNull ViewHolder holder, final int position) {
        // The row shows its circle's title; the image follows the topic type.
        final int type = mBean.get(position).getType();
        holder.title_tx.setText(mBean.get(position).getTitle());
        if (type == 0) {
            holder.img.setImageResource(R.mipmap.gs);
        } else if (type == 2) {
            holder.img.setImageResource(R.mipmap.qys);
        } else if (type == 1) {
            holder.img.setImageResource(R.mipmap.zzs);
        } else {
            holder.img.setImageResource(R.mipmap.imgbg);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CircleDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                intent.putExtra("bun", bundle);
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (mBean == null) {
            return 0;
        }
        return mBean.size();
    }

    /**
     * Appends a page of circles and redraws the list.
     */
    public void AddData(List<MyFollowCircleBean.DataBean.ResultsBean> list) {
        mBean.addAll(list);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_ll;
        TextView title_tx, content_tx;
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            title_tx = itemView.findViewById(R.id.title_tx);
            img = itemView.findViewById(R.id.img);
            content_tx = itemView.findViewById(R.id.content_tx);

        }
    }
}
