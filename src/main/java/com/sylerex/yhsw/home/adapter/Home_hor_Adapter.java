/*
 * Shows a horizontal row of shops from OtherUserData.ShopBean, each with an image, a speciality
 * line, a name and a follow button. The follow state is not stored in the beans; it lives in
 * followed, keyed by adapter position. onBindViewHolder reads that state to set the button, and
 * the button's click handler flips it and redraws the list. Tapping the row itself opens
 * ShopActivity and passes the row's position.
 */
package com.sylerex.yhsw.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.home.Data.OtherUserData;
import com.sylerex.yhsw.home.activity.ShopActivity;
import com.sylerex.yhsw.ui.GlideRoundTransform;

import java.util.List;

public class Home_hor_Adapter extends RecyclerView.Adapter<Home_hor_Adapter.ViewHolder> {
    private List<OtherUserData.ShopBean> mBean;
    private Context context;
    /**
     * Follow state per position, so it stays with the shop when holders are recycled.
     */
    private final SparseBooleanArray followed = new SparseBooleanArray();

    public Home_hor_Adapter(List<OtherUserData.ShopBean> mBean, Context context) {
        this.mBean = mBean;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view is inflated with the adapter's own context, not the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.home_hor_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final @NonNull ViewHolder viewHolder, final int posstion) {
        RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(5));
        Glide.with(context).load(mBean.get(posstion).getImgUri()).apply(options).into(viewHolder.img);
        viewHolder.content_tx.setText(mBean.get(posstion).getSpeciality());
        viewHolder.name.setText(mBean.get(posstion).getName());
        // SparseBooleanArray.get returns false for a key that was never put, so a shop that has
        // never been toggled starts unselected and shows "+关注".
        viewHolder.gz.setSelected(followed.get(posstion));
        viewHolder.gz.setText(followed.get(posstion) ? "已关注" : "+关注");
        viewHolder.gz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow state is kept in followed by position, not in mBean, so a recycled
                // holder shows the state of the shop it is bound to.
                viewHolder.gz.setSelected(!viewHolder.gz.isSelected());
                // The new state is stored before notifyDataSetChanged, so the rebinding that
                // follows reads the updated value.
                followed.put(posstion, viewHolder.gz.isSelected());
                if (viewHolder.gz.isSelected()) {
                    viewHolder.gz.setText("已关注");
                } else {
                    viewHolder.gz.setText("+关注");
                }
                // Rebinds every row; each button is set again from followed.
                notifyDataSetChanged();

            }
        });
        // Passes the position index, not any field of the bean, to the shop screen.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActvity(posstion);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the bind methods are never called with it.
        if (mBean == null) {
            return 0;
        }
        return mBean.size();
    }

    private void startActvity(int position) {
        Intent intent = new Intent(context, ShopActivity.class);
        Bundle bundle = new Bundle();
        // The position goes under the key "shop_i" inside the Bundle that is attached as "bun".
        bundle.putInt("shop_i", position);
        intent.putExtra("bun", bundle);
        context.startActivity(intent);
    }

    /**
     * Views of home_hor_item. The selected state of gz mirrors the follow flag for the bound
     * position.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_ll;
        TextView name, content_tx, gz;
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            gz = itemView.findViewById(R.id.gz);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            content_tx = itemView.findViewById(R.id.content_tx);

        }
    }
}
