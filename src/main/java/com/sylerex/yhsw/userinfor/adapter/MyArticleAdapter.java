/*
 * Shows information items in a RecyclerView as title rows. onCreateViewHolder wires four layouts
 * and holders, but getItemViewType returns ITEM1 for every position, so only my_article_item1 and
 * RecyclerViewHolder1 are used and binding sets just the title. AddData appends to the
 * constructor's list and redraws.
 */
package com.sylerex.yhsw.userinfor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.xiaozhiguang.views.TagTextView;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.home.Data.InformationListBean;
import com.sylerex.yhsw.ui.GlideRoundTransform;

import java.util.List;

public class MyArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference from the constructor; when null, getItemCount reports no rows.
     */
    List<InformationListBean> list;
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Appends further items after the current ones and redraws the whole list.
     */
    public void AddData(List<InformationListBean> list2) {
        list.addAll(list2);
        notifyDataSetChanged();
    }

    public MyArticleAdapter(Context context, List<InformationListBean> list) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.list = list;


    }

    public enum ItemType {

        ITEM1, ITEM2, ITEM3, ITEM4
    }

    /**
     * Every position maps to ITEM1, ordinal 0, whatever the item holds.
     */
    @Override
    public int getItemViewType(int position) {

        return ItemType.ITEM1.ordinal();
    }


    /**
     * Maps view types 0 to 3 to their layouts and holders; with getItemViewType returning only 0,
     * the first branch is the one that runs.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ItemType.ITEM1.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_article_item1, parent, false);
            return new RecyclerViewHolder1(view);
        } else if (viewType == ItemType.ITEM2.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_item_2, parent, false);
            return new RecyclerViewHolder2(view);
        } else if (viewType == ItemType.ITEM3.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_item_3, parent, false);
            return new RecyclerViewHolder3(view);
        } else if (viewType == ItemType.ITEM4.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_article_item_4, parent, false);
            return new RecyclerViewHolder4(view);
        } else {
            return null;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


      if (holder instanceof RecyclerViewHolder1) {
            RecyclerViewHolder1 viewHolder = (RecyclerViewHolder1) holder;
            // The title gets "!" appended, e.g. "Weekly" shows as "Weekly!".
            viewHolder.tx.setText(list.get(position).getTitle() + "!");

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });

    }

    /**
     * Loads the URL or path s into imageView with corners rounded at radius 5.
     */
    private void setGlide(ImageView imageView, String s) {
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(5));
        Glide.with(this.mContext)
                .load(s)
                .apply(options)
                .into(imageView);
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        if (list == null) {
            return 0;
        }
        return list.size();
    }


    // 创建ViewHolder
    public static class RecyclerViewHolder1 extends RecyclerView.ViewHolder {
        TextView name;
        TextView fromCircle;
        TextView tx;

        public RecyclerViewHolder1(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            tx = itemView.findViewById(R.id.tx);

        }
    }

    /**
     * Holders for types 2 and 3 reuse the follow_item layouts and look up tx2 and img.
     */
    public static class RecyclerViewHolder2 extends RecyclerView.ViewHolder {
        TextView tx2;
        TextView title_foot;
        ImageView img;

        public RecyclerViewHolder2(View itemView) {
            super(itemView);
            tx2 = itemView.findViewById(R.id.tx2);
            img = itemView.findViewById(R.id.img);
        }
    }

    public static class RecyclerViewHolder3 extends RecyclerView.ViewHolder {
        TextView tx2;
        TextView title_foot;
        ImageView img;

        public RecyclerViewHolder3(View itemView) {
            super(itemView);
            tx2 = itemView.findViewById(R.id.tx2);
            img = itemView.findViewById(R.id.img);
        }
    }

    /**
     * Returns a whole number from 1 to 10: Math.random() is in [0, 1), so times 10 plus 1 lies in
     * [1, 11), and the int cast truncates, e.g. 0.37 gives 4.7 and then 4.
     */
    private int getRandom() {
        return (int) (Math.random() * 10.0 + 1.0);
    }


    /**
     * Holder for the fourth type, whose tx view is a TagTextView rather than a plain TextView.
     */
    public static class RecyclerViewHolder4 extends RecyclerView.ViewHolder {
        TextView fromCircle;
        TagTextView tx;
        ImageView img;

        public RecyclerViewHolder4(View itemView) {
            super(itemView);
            tx = itemView.findViewById(R.id.tx);
            img = itemView.findViewById(R.id.img);
        }
    }

}
