/*
 * Shows video entries from queryByChannelIdPageBean in video_hor_item rows with duration, cover
 * image, title and user name, and opens BrigeWebViewActivity for the tapped entry. The entry list
 * is held by reference and grown in place by AddList, which rebinds every row. Unlike the search
 * adapter, the type sent with each click is fixed rather than read from the item.
 */
package com.sylerex.yhsw.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.BrigeWebViewActivity;
import com.sylerex.yhsw.home.Data.queryByChannelIdPageBean;
import com.sylerex.yhsw.ui.GlideRoundTransform;

import java.util.List;

public class Video_hor_Adapter  extends RecyclerView.Adapter<Video_hor_Adapter.ViewHolder>  {
    private List<queryByChannelIdPageBean.DataBean.ResultsBean> mBean;
    private Context             context;
    /**
     * Shared by every cover load so all covers pass through the same GlideRoundTransform.
     */
    RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(5));
    public Video_hor_Adapter(List<queryByChannelIdPageBean.DataBean.ResultsBean> mBean, Context context) {
        this.mBean = mBean;
        this.context = context;
    }
  /**
   * Appends to the caller's list and redraws everything, which also refreshes the positions
   * captured by existing click listeners.
   */
  public   void  AddList(List<queryByChannelIdPageBean.DataBean.ResultsBean> list)
  {
      mBean.addAll(list);
      notifyDataSetChanged();

  }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        View view = LayoutInflater.from(context).inflate(R.layout.video_hor_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int posstion)
    {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int hight = dm.heightPixels;
        Log.e("获取宽高","获取宽高"+width);

          View.MeasureSpec.makeMeasureSpec(1024 * 1024 * 1024 - 1, View.MeasureSpec.AT_MOST);
        Log.e("获取宽高","widthMeasureSpec"+width);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               starWeb(posstion);
            }
        });
       holder.time.setText(mBean.get(posstion).getDuration());
        // thumbnail(0.25f) makes Glide first show the same image at a quarter of its size, then
        // the full image, both with the shared options.
        Glide.with(context).load(mBean.get(posstion).getImgUrl()).thumbnail(0.25f).apply(options).into(holder.img);
        holder.   title.setText(mBean.get(posstion).getTitle());
        // Concatenating with an empty string turns whatever getUserName returns into text, so a
        // null name is shown as the word null.
        holder.  name.setText(""+mBean.get(posstion).getUserName());

    }

    /**
     * Sends the entry's id and the constant "3" as strings under "bun"; an entry with id 7 gives
     * "7" and "3".
     */
    private void starWeb(int posstion)
    {
        Intent intent = new Intent(context, BrigeWebViewActivity.class);
        Bundle b = new Bundle();
        b.putString("id", mBean.get(posstion).getId()+"");
        b.putString("type", "3");
        intent.putExtra("bun", b);
        context.startActivity(intent);



    }

    @Override
    public int getItemCount()
    {

        // A null list counts as zero rows.
        return  mBean ==null?0:mBean .size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView time;
        ImageView img;
        TextView title;
        TextView  name;


        public ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            title = view.findViewById(R.id.title);
            name = view.findViewById(R.id.name);
            time = view.findViewById(R.id.time);

        }

    }
}
