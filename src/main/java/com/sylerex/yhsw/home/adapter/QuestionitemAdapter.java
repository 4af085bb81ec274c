/*
 * Shows QuestionData.Bean items. Each bean's type picks one of three layouts, with the same
 * mapping as Follow_Adapter but the question_item layout for the default type. onBindViewHolder
 * fills the question layout with the question, the answer and a random stats line. Every row,
 * whatever its layout, has a click listener that opens QuestionsDetailsActivity with that bean's
 * question and answer in a Bundle.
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

import com.sylerex.yhsw.R;
import com.sylerex.yhsw.home.Data.QuestionData;
import com.sylerex.yhsw.home.activity.QuestionsDetailsActivity;

import java.util.List;

public class QuestionitemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<QuestionData.Bean> list;

    public QuestionitemAdapter(Context mContext, List<QuestionData.Bean> list) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.list = list;
    }

    /**
     * Used only through ordinal(), as the view-type number shared by getItemViewType and
     * onCreateViewHolder.
     */
    public enum ItemType {
        ITEM1,
        ITEM2,
        ITEM3
    }

    /**
     * Views of question_item: the question, the answer and the stats line.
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
     * Views of the follow_item_two layout: one text and one image.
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
        if (viewType == ItemType.ITEM1.ordinal()) {
            // ITEM1 uses question_item; ITEM2 and ITEM3 use the same two layouts as
            // Follow_Adapter.
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.question_item, viewGroup, false);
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
        // Only the question layout gets its text set here; holders of the other two classes only
        // get the click listener below.
        if (holder instanceof RecyclerViewHolder1) {
            RecyclerViewHolder1 mHolder = (RecyclerViewHolder1) holder;
            mHolder.textView.setText(list.get(position).getQuestion());
            mHolder.content.setText(list.get(position).getAnser());
            // getRandom gives 1..10, so the read count is 11..20 and the other three counts are
            // 1..10, drawn again on every bind.
            mHolder.yd.setText("星禾" + " " + (getRandom() + 10) + "w阅读" + "  " +
                    getRandom() + "w赞" + "  " + getRandom() + "w评论 " + "  " + getRandom() + "w收藏");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean at the position captured at bind time is read when the row is tapped
                // and passed whole to starWeb.
                starWeb(list.get(position));
            }
        });

    }

    /**
     * Copies the bean's question and answer into a Bundle under "question" and "answer", attaches
     * it as "bun" and opens QuestionsDetailsActivity.
     */
    private void starWeb(QuestionData.Bean bean) {
        Intent intent = new Intent(mContext, QuestionsDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("question", bean.getQuestion());
        bundle.putString("answer", bean.getAnser());
        intent.putExtra("bun", bundle);
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so getItemViewType and onBindViewHolder never see it.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A type of 1 selects ITEM2 and 2 selects ITEM3; any other value, such as 0, falls through
        // to ITEM1 and the question layout.
        if (list.get(position).type == 1) {
            return ItemType.ITEM2.ordinal();
        } else if (list.get(position).type == 2) {
            return ItemType.ITEM3.ordinal();
        }
        return ItemType.ITEM1.ordinal();
    }

    private int getRandom() {
        // Math.random() is in [0, 1), so the value is in [1, 11) and the int cast truncates it to
        // 1..10.
        return (int) (Math.random() * 10 + 1);
    }
}
