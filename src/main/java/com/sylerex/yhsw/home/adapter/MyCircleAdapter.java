/*
 * Lists followed circles from MyFollowCircleBean results, with a title and an icon per row. The
 * first three rows get fixed icons and labels in place of the list data, and every later row shows
 * its bean title with a default image. Tapping any row opens QuestionsDetailsActivity through
 * ActivityUtil.start, passing no data from the row. AddData appends further results to the same
 * list and redraws.
 */
package com.sylerex.yhsw.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylerex.yhsw.R;
import com.sylerex.yhsw.home.activity.QuestionsDetailsActivity;
import com.sylerex.yhsw.userinfor.data.MyFollowCircleBean;
import com.sylerex.yhsw.util.ActivityUtil;

import java.util.List;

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
        // The text from mBean is set first, then overwritten with fixed labels for positions 0..2.
        // List text is only visible from position 3 on, where the layout's default image is set.
        holder.title_tx.setText(mBean.get(position).getTitle());
        // For example, position 0 shows the gs icon and the label "个人所得税", whatever its bean
        // holds.
        if (position == 0) {
            holder.img.setImageResource(R.mipmap.gs);
            holder.title_tx.setText("个人所得税");
        } else if (position == 1) {
            holder.img.setImageResource(R.mipmap.qys);
            holder.title_tx.setText("企业所得税");
        } else if (position == 2) {
            holder.img.setImageResource(R.mipmap.zzs);
            holder.title_tx.setText("增值所得税");
        } else {
            // Rows from position 3 on set the default image explicitly, so a holder recycled from
            // one of the first three rows does not keep its fixed icon.
            holder.img.setImageResource(R.mipmap.imgbg);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row opens the same screen, and the clicked bean is not passed along.
                ActivityUtil.start(context, QuestionsDetailsActivity.class, false);

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (mBean == null) {
            return 0;
        }
        return mBean.size();
    }

    /**
     * Appends a page of circles and redraws the list.
     */
    public void AddData(List<MyFollowCircleBean.DataBean.ResultsBean> list) {
        // Appends in place to the list given to the constructor, so the caller's list grows too.
        // mBean must be non-null before this is called.
        mBean.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Views of my_circle_item: the title and the icon.
     */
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
