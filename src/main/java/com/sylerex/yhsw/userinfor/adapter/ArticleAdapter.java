/*
 * Shows article records in a RecyclerView with four row layouts, picked by each record's content
 * type. getItemViewType maps the type to an ItemType ordinal, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder fills that holder from the same list position.
 * The constructor's list is kept by reference and grown by AddData, so view types, bindings and
 * the item count all read from that one list.
 */
package com.sylerex.yhsw.userinfor.adapter;

import android.content.Context;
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
import com.sylerex.yhsw.ui.GlideRoundTransform;
import com.sylerex.yhsw.userinfor.data.ArticleBean;

import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Shared with the caller; AddData appends to it and getItemCount reads its size, so it must be
     * non-null and allow addAll.
     */
    private List<ArticleBean.DataBean.ResultsBean> list;

    /**
     * Appends the new records after the current ones and redraws the whole list, so existing
     * positions keep their records.
     */
    public void AddData(List<ArticleBean.DataBean.ResultsBean> list2) {
        list.addAll(list2);
        notifyDataSetChanged();
    }

    public ArticleAdapter(Context context, List<ArticleBean.DataBean.ResultsBean> list) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    /**
     * The ordinals 0 to 3 of these constants serve as the RecyclerView view type values.
     */
    public enum ItemType {

        ITEM1, ITEM2, ITEM3, ITEM4
    }

    /**
     * Content types 1, 2 and 3 map to ITEM1, ITEM2 and ITEM3; any other value, such as 0 or 7,
     * falls through to ITEM4, so every record gets one of the four layouts.
     */
    @Override
    public int getItemViewType(int position) {


        if (list.get(position).getContentType() == 1

        ) {
            return ItemType.ITEM1.ordinal();
        } else if (list.get(position).getContentType() == 2) {
            return ItemType.ITEM2.ordinal();
        } else if (list.get(position).getContentType() == 3) {
            return ItemType.ITEM3.ordinal();
        } else {
            return ItemType.ITEM4.ordinal();
        }
    }


    /**
     * Inflates the layout for the view type from getItemViewType, using parent for layout params
     * without attaching to it, and wraps it in the matching holder class.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == ItemType.ITEM1.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_item1, parent, false);
            return new RecyclerViewHolder1(view);
        } else if (viewType == ItemType.ITEM2.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_item_2, parent, false);
            return new RecyclerViewHolder2(view);
        } else if (viewType == ItemType.ITEM3.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_item_3, parent, false);
            return new RecyclerViewHolder3(view);
        } else if (viewType == ItemType.ITEM4.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_item_4, parent, false);
            return new RecyclerViewHolder4(view);
        } else {
            return null;
        }
    }


    /**
     * Branches on the holder's class rather than the view type, so each branch writes only the
     * views its holder looked up; the rounded-corner options, radius 5, are built once per call
     * and shared by the image branches.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(5));

        if (holder instanceof RecyclerViewHolder1) {
            RecyclerViewHolder1 viewHolder = (RecyclerViewHolder1) holder;
            // The title has the numeric content type appended, e.g. title "News" with type 1 shows
            // "News1".
            viewHolder.textView.setText(list.get(position).getArticleTitle() + list.get(position).getContentType());
            viewHolder.content.setText(list.get(position).getArticleContent());
        } else if (holder instanceof RecyclerViewHolder2) {
            RecyclerViewHolder2 viewHolder = (RecyclerViewHolder2) holder;
            viewHolder.tx2.setText(list.get(position).getArticleTitle() + list.get(position).getContentType());
            // When the picture URL is null, Glide shows the logo64 fallback instead of loading.
            Glide.with(mContext)
                    .load(list.get(position).getPictureUrl())
                    .apply(options)
                    .fallback(R.mipmap.logo64)
                    .into(viewHolder.img);
        } else if (holder instanceof RecyclerViewHolder3) {
            RecyclerViewHolder3 viewHolder = (RecyclerViewHolder3) holder;
            // Here the content type comes first, then the article content, e.g. type 3 and "Body"
            // show "3Body".
            viewHolder.tx2.setText(list.get(position).getContentType() + list.get(position).getArticleContent());
            Glide.with(mContext)
                    .load(list.get(position).getPictureUrl())
                    .apply(options)
                    .fallback(R.mipmap.logo64)
                    .into(viewHolder.img);
        } else if (holder instanceof RecyclerViewHolder4) {
            RecyclerViewHolder4 viewHolder = (RecyclerViewHolder4) holder;
            viewHolder.textView.setText(list.get(position).getCreateName());
            // One stats line: creator name, then read, praise and collection counts, each number
            // followed by its Chinese label and separated by two spaces.
            viewHolder.pl.setText(list.get(position).getCreateName() + "  " + list.get(position).getReadCount() + "阅读  "
                    + list.get(position).getPraiseCount() + "赞  " + list.get(position).getCollectionCount() + "收藏");
            viewHolder.content.setText(list.get(position).getArticleContent());
            // This branch also sets an error image, so a failed load shows logo64 as well as a
            // null URL does.
            Glide.with(mContext)
                    .load(list.get(position).getPictureUrl())
                    .error(R.mipmap.logo64)
                    .fallback(R.mipmap.logo64)
                    .apply(options)
                    .into(viewHolder.img);

        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    // 创建ViewHolder
    public static class RecyclerViewHolder1 extends RecyclerView.ViewHolder {
        TextView textView;
        TextView title_foot;
        ImageView imageView;
        TextView content;

        public RecyclerViewHolder1(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.name);
            content = itemView.findViewById(R.id.content);
        }
    }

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
     * Holder for type 4 rows; pl is the praiseCount_tx view that carries the whole stats line.
     */
    public static class RecyclerViewHolder4 extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView imageView;
        TextView content;
        TextView pl;
        ImageView img;

        public RecyclerViewHolder4(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.name);
            content = itemView.findViewById(R.id.content);
            pl = itemView.findViewById(R.id.praiseCount_tx);
            img = itemView.findViewById(R.id.img);
        }
    }

}
