/*
 * Shows a list of FollowBean entries with three row layouts, chosen by each bean's type field.
 * getItemViewType turns the type into an ItemType ordinal, onCreateViewHolder inflates the
 * matching layout for that ordinal, and onBindViewHolder fills the holder after checking its
 * class. Every row, whatever its layout, opens WebViewActivity with the bean's Url when tapped.
 * The read, like, comment and save counts are random and drawn again on each bind, so a row shows
 * new numbers whenever it is rebound.
 */
package com.sylerex.yhsw.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.WebViewActivity;
import com.sylerex.yhsw.home.Data.addData;
import com.sylerex.yhsw.ui.GlideRoundTransform;

import java.util.List;

public class Follow_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<addData.FollowBean> list;

    public Follow_Adapter(Context mContext, List<addData.FollowBean> list) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.list = list;
    }

    /**
     * Only the ordinal() of these constants is used, as the view-type number that getItemViewType
     * returns and onCreateViewHolder compares against, so both methods stay in step as long as
     * they use the same constants.
     */
    public enum ItemType {
        ITEM1,
        ITEM2,
        ITEM3
    }

    /**
     * Views of the follow_item layout: title, content and the stats line.
     */
    public static class RecyclerViewHolder1 extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView, content, yd;

        public RecyclerViewHolder1(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.name);
            content = itemView.findViewById(R.id.content);
            yd = itemView.findViewById(R.id.yd);
        }
    }

    /**
     * Views of the follow_item_two layout: one title and one image.
     */
    public static class RecyclerViewHolder2 extends RecyclerView.ViewHolder {

        TextView tx2;
        ImageView img;

        public RecyclerViewHolder2(View itemView) {
            super(itemView);
            tx2 = itemView.findViewById(R.id.tx2);
            img = itemView.findViewById(R.id.img);
        }
    }

    /**
     * Views of the follow_item_tree layout: title, content, stats line and one image.
     */
    public static class RecyclerViewHolder3 extends RecyclerView.ViewHolder {
        ImageView imageView, img;
        TextView textView, content, yd;

        public RecyclerViewHolder3(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.name);
            content = itemView.findViewById(R.id.content);
            yd = itemView.findViewById(R.id.yd);
            img = itemView.findViewById(R.id.img);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // getItemViewType only returns these three ordinals, so each call is handled by one of the
        // first three branches.
        if (viewType == ItemType.ITEM1.ordinal()) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.follow_item, viewGroup, false);
            return new RecyclerViewHolder1(itemView);
        } else if (viewType == ItemType.ITEM2.ordinal()) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.follow_item_two, viewGroup, false);
            return new RecyclerViewHolder2(itemView);
        } else if (viewType == ItemType.ITEM3.ordinal()) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.follow_item_tree, viewGroup, false);
            return new RecyclerViewHolder3(itemView);

        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The rounded-corner transform (radius 5) is built on every bind and is only applied to
        // the image loads in the ITEM2 and ITEM3 branches.
        RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(5));
        if (holder instanceof RecyclerViewHolder1) {
            RecyclerViewHolder1 mHolder = (RecyclerViewHolder1) holder;
            // The bean's titile fills both the title and the content view.
            mHolder.textView.setText(list.get(position).titile);
            mHolder.content.setText(list.get(position).titile);
            // getRandom gives 1..10, so the read count is 11..20 and the other three counts are
            // 1..10; for example, draws of 3, 7, 1 and 9 give 13w reads, 7w likes, 1w comments and
            // 9w saves.
            mHolder.yd.setText("星禾" + " " + (getRandom() + 10) + "w阅读" + "  " +
                    getRandom() + "w赞" + "  " + getRandom() + "w评论 " + "  " + getRandom() + "w收藏");
        } else if (holder instanceof RecyclerViewHolder2) {
            RecyclerViewHolder2 mHolder = (RecyclerViewHolder2) holder;
            mHolder.tx2.setText(list.get(position).titile);
            // The image source is whatever getImg_int returns, passed straight to Glide.
            Glide.with(mContext).load(list.get(position).getImg_int()).apply(options).into(mHolder.img);
        } else if (holder instanceof RecyclerViewHolder3) {
            RecyclerViewHolder3 mHolder = (RecyclerViewHolder3) holder;
            mHolder.textView.setText(list.get(position).titile);
            mHolder.content.setText(list.get(position).titile);
            Glide.with(mContext).load(list.get(position).getImg_int()).apply(options).into(mHolder.img);
            mHolder.yd.setText("星禾" + " " + (getRandom() + 10) + "w阅读" + "  " +
                    getRandom() + "w赞" + "  " + getRandom() + "w评论 " + "  " + getRandom() + "w收藏");

        }
        // The listener is replaced on each bind. It keeps the position from that bind and looks up
        // the bean only when the row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                starWeb(list.get(position).Url);
            }
        });
    }

    /**
     * Puts a fixed title and the given url into a Bundle under the keys "tittle" and "url", then
     * attaches it to the Intent as "bun".
     */
    private void starWeb(String url) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tittle", "星禾");
        bundle.putString("url", url);
        intent.putExtra("bun", bundle);
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // There is no null check, so list must be non-null by the time RecyclerView asks for the
        // count.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A type of 1 selects ITEM2 and 2 selects ITEM3; any other value, such as 0 or 5, falls
        // through to ITEM1.
        if (list.get(position).type == 1) {
            return ItemType.ITEM2.ordinal();
        } else if (list.get(position).type == 2) {
            return ItemType.ITEM3.ordinal();
        }
        return ItemType.ITEM1.ordinal();
    }

    private int getRandom() {
        // Math.random() is in [0, 1), so the expression is in [1, 11) and the int cast truncates
        // it to 1..10.
        return (int) (Math.random() * 10 + 1);
    }
}
