/*
 * Shows a small set of promo cards from a list of strings. Each card takes its image from the
 * fixed imgs array by position and uses the string as both its title and its content text. Tapping
 * card 0, 1, 2 or 3 opens WebViewActivity on a fixed page chosen by position in a switch. Each
 * card's image index and its link both depend only on position, so the order of the strings must
 * match the order of imgs and the switch cases.
 */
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.WebViewActivity;
import com.sylerex.yhsw.ui.GlideRoundTransform;

import java.util.List;

public class Home_hor_two_Adapter extends RecyclerView.Adapter<Home_hor_two_Adapter.ViewHolder> {
    private List<String> mBean;
    private Context context;
    /**
     * Indexed by position in onBindViewHolder, with four entries for positions 0..3, so the string
     * list must hold at most four items.
     */
    private int[] imgs = {R.mipmap.bn6, R.mipmap.bn5, R.mipmap.bn4, R.mipmap.bn3};

    public Home_hor_two_Adapter(List<String> mBean, Context context) {
        this.mBean = mBean;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_hor_two, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final @NonNull ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch has no default case, so a tap on any position other than 0..3 opens
                // nothing.
                switch (position) {
                    case 0:
                        startWebview("https://mp.weixin.qq.com/s/KT30x8Rocllx38w7Vk_g2g");
                        break;
                    case 1:
                        startWebview("https://mp.weixin.qq.com/s/INXdquTT9uwlot__zMIHUg");
                        break;
                    case 2:
                        startWebview("https://mp.weixin.qq.com/s/Wbi1-nWyUMU93syRFRn_rA");
                        break;
                    case 3:
                        startWebview("https://mp.weixin.qq.com/s/T_mOX00MAoI7f1B8D7RCTQ");
                        break;

                }

            }
        });
        RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(5));
        // The drawable for this card is imgs[position]; for example, position 2 loads bn4 with
        // rounded corners of radius 5.
        Glide.with(context).load(imgs[position]).apply(options).into(holder.img);
        // The same string fills both the title and the content view.
        holder.title_tx.setText(mBean.get(position));
        holder.content_tx.setText(mBean.get(position));
    }

    /**
     * Builds the same Bundle layout as the other adapters' web launches, with the title and url
     * under "tittle" and "url", attached to the Intent as "bun".
     */
    private void startWebview(String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tittle", "");
        bundle.putString("url", url);
        intent.putExtra("bun", bundle);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cards.
        if (mBean == null) {
            return 0;
        }
        return mBean.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_ll;
        TextView title_tx, content_tx;
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            title_tx = itemView.findViewById(R.id.title_tx);
            content_tx = itemView.findViewById(R.id.content_tx);

        }
    }
}
