/*
 * Shows a vertical list of FollowBean titles, each drawn by a TagTextView with a "热" tag in front
 * of the title. Some rows also get a fixed image and a fixed date picked by position, not by
 * anything in the bean. Tapping a row opens WebViewActivity with the bean's Url. setGlide loads
 * every image with the same rounded-corner transform.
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
import com.xiaozhiguang.views.TagTextView;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.WebViewActivity;
import com.sylerex.yhsw.home.Data.addData;
import com.sylerex.yhsw.ui.GlideRoundTransform;

import java.util.List;

public class Home_vertical_Adapter extends RecyclerView.Adapter<Home_vertical_Adapter.ViewHolder> {
    private List<addData.FollowBean> mBean;
    private Context context;

    public Home_vertical_Adapter( List<addData.FollowBean> mBean, Context context)  {
        this.mBean = mBean;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_ver_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final @NonNull ViewHolder holder, final int position) {
        // Tag size, colour and background are set again on every bind, before the tag and title
        // text.
        holder.tx.setTagTextSize(15);
        holder.tx.setTagTextColor("#FFFFFF");
        holder.tx.setTagsBackgroundStyle(R.drawable.bg_red_radius3);
        holder.tx.setSingleTagAndContent("热", mBean.get(position).getTitile());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is looked up when the row is tapped, using the position captured at
                // bind time.
                starWeb(mBean.get(position).Url);
            }
        });
        // Position 0 and positions above 8 get no image, and only positions 1..4 get a date. Both
        // are cleared first, so recycled holders do not keep those of the row they showed before.
        holder.date.setText("");
        Glide.with(context).clear(holder.img);
        // These are independent checks and at most one of them matches. For example, position 5
        // gets the d1 image but keeps the cleared date, while positions 4 and 8 both load d4.
        if (position == 1) {
            holder.date.setText("2021/07/15");
            setGlide(R.mipmap.d5, holder.img);
        }
        if (position == 2) {
            setGlide(R.mipmap.v4, holder.img);
            holder.date.setText("2021/07/05");
        }
        if (position == 3) {
            holder.date.setText("2021/06/21");
            setGlide(R.mipmap.v2, holder.img);
        }
        if (position == 4) {
            holder.date.setText("2021/07/20");
            setGlide(R.mipmap.d4, holder.img);
        }
        if (position == 5) {
            setGlide(R.mipmap.d1, holder.img);
        }
        if (position == 6) {
            setGlide(R.mipmap.d2, holder.img);
        }
        if (position == 7) {
            setGlide(R.mipmap.d3, holder.img);
        }
        if (position == 8) {
            setGlide(R.mipmap.d4, holder.img);
        }

    }

    /**
     * Loads a drawable resource into the view with a new rounded-corner (radius 5) option on each
     * call.
     */
    private void setGlide(int res, ImageView imageView) {
        RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(5));
        Glide.with(context).load(res).apply(options).into(imageView);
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
     * Fixed title plus the bean's url under "tittle" and "url", wrapped in a Bundle sent as "bun".
     */
    private void starWeb(String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tittle", "星禾");
        bundle.putString("url", url);
        intent.putExtra("bun", bundle);
        context.startActivity(intent);
    }

    /**
     * Views of home_ver_item: the tag-and-title text, the date and the image.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_ll;
        TextView date;
        com.xiaozhiguang.views.TagTextView tx;
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            tx = itemView.findViewById(R.id.tx);
            date = itemView.findViewById(R.id.date);
            img = itemView.findViewById(R.id.img);
        }
    }
}
