/*
 * Lists search results of HomeListBean items in two row layouts. getItemViewType picks a
 * plain-text row when an item's picture type is 1 and an image row otherwise, and
 * onCreateViewHolder inflates the matching layout from that view type. onBindViewHolder then fills
 * the title, author nickname and time from the item. Image rows load either the item's first
 * picture or its image URL, depending on picture type, and show a player overlay in the second
 * case. Every row opens BrigeWebViewActivity with the item's id and release type on click, and
 * AddList grows the held list in place.
 */
package com.sylerex.yhsw.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.liji.circleimageview.CircleImageView;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.activity.BrigeWebViewActivity;
import com.sylerex.yhsw.home.Data.HomeListBean;
import com.sylerex.yhsw.ui.GlideRoundTransform;

import java.util.List;

public class SeachArticleitemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private LayoutInflater     mInflater;
    private Context            mContext;
    List<HomeListBean.DataBean.ResultsBean> list;
    private   AdapterListeners mAdapterListeners;
    /**
     * Built once per adapter and applied to every picture and image-URL load, so each image goes
     * through the same GlideRoundTransform.
     */
    RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(5));

    /**
     * Keeps the caller's list itself rather than a copy, so later changes the caller makes to it
     * show up here after a notify call.
     */
    public SeachArticleitemAdapter(Context context, List<HomeListBean.DataBean.ResultsBean> list)
    {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.list=list;
    }

    public void setmAdapterListeners(AdapterListeners adapterListeners)
    {
        this.mAdapterListeners = adapterListeners;
    }

    /**
     * Appends to the held list and rebinds every row; the full rebind also refreshes the positions
     * captured by the click listeners set in onBindViewHolder.
     */
    public void AddList(List<HomeListBean.DataBean.ResultsBean>  list)
    {
        this.list.addAll(list);
        SeachArticleitemAdapter.this.notifyDataSetChanged();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        // The view type compared here is an ItemType ordinal produced by getItemViewType, so both
        // methods must keep using the same ordinals.
        if (viewType == ItemType.ITEM1.ordinal())//文字
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seach_article_1, parent, false);
            return new RecyclerViewHolder1(view);
        }
        if (viewType == ItemType.ITEM2.ordinal())//一图
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.seach_article_2, parent, false);
            return new RecyclerViewHolder2(view);
        }

        else
        {
            return null;
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {
        if (holder instanceof RecyclerViewHolder1)//纯文字
        {

            // When release type is 2 the item's content goes into the title view instead of its
            // title, and the view is forced visible because a recycled row may have hidden it.
            if(list.get(position).getReleaseType()==2)
            {
                ((RecyclerViewHolder1) holder).title.setVisibility(View.VISIBLE);
                ((RecyclerViewHolder1) holder).title.setText(list.get(position).getContent());
            }
            else
                {
               // An empty title hides the title view entirely, so the text row then shows only
               // name and time.
               if( list.get(position).getTitle().isEmpty())
               {
                   ((RecyclerViewHolder1) holder).title.setVisibility(View.GONE);
               }
               else
               {
                  ((RecyclerViewHolder1) holder).title.setVisibility(View.VISIBLE);
                  ((RecyclerViewHolder1) holder).title.setText(list.get(position).getTitle());
               }


            }
            // The name is only written when the item has an account, and cleared otherwise.
            if(list.get(position).getAccount()!=null)
            ((RecyclerViewHolder1) holder).name.setText(list.get(position).getAccount().getNickName());
            else
            ((RecyclerViewHolder1) holder).name.setText("");

            ((RecyclerViewHolder1) holder).time.setText(list.get(position).getShortTime());
        }

       else if (holder instanceof RecyclerViewHolder2)//一图
        {

             // The placeholder shows while the real image loads; a later Glide load into the same
             // view replaces this request.
             Glide.with(mContext).load(R.mipmap.imgbg).into(((RecyclerViewHolder2) holder).img);
            Log.e("content","content"+list.get(position).getContent());
            if(list.get(position).getReleaseType()==2)
            {
                ((RecyclerViewHolder2) holder).title.setText(list.get(position).getContent());
                ((RecyclerViewHolder2) holder).title.setVisibility(View.VISIBLE);
            }
            else
            {
                ((RecyclerViewHolder2) holder).title.setText(list.get(position).getTitle());
            }
            ((RecyclerViewHolder2) holder).time.setText(list.get(position).getShortTime());
           if(list.get(position).getAccount() != null)
           ((RecyclerViewHolder2) holder).name.setText(list.get(position).getAccount().getNickName());
           else
           ((RecyclerViewHolder2) holder).name.setText("");
            // For picture type 4 the row loads getImgUrl and shows the player overlay; for any
            // other type it hides the overlay and uses the picture list.
            if(list.get(position).getPictureType()!=4)
            {//非视频
                ((RecyclerViewHolder2) holder).player.setVisibility(View.GONE);
                // A null or empty picture list skips the loop, leaving the placeholder loaded
                // above in place.
                if(list.get(position).getPictureList() !=null )
                for(int i=0;i<list.get(position).getPictureList().size();i++)
                {
                    // Only index 0 triggers a load, so with three pictures the row shows the first
                    // and ignores the other two.
                    if(i==0)
                        {
                            Glide.with(mContext).load(list.get(position).getPictureList().get(i)).error(R.mipmap.imgbg).fallback(R.mipmap.imgbg).apply(options).into(((RecyclerViewHolder2) holder).img);
                        }




                }

            }
            else
                {//视频
                // error and fallback both map to imgbg, so a failed load or a null URL still
                // leaves the placeholder showing.
                Glide.with(mContext).load(list.get(position).getImgUrl()).error(R.mipmap.imgbg).fallback(R.mipmap.imgbg).apply(options).into(((RecyclerViewHolder2) holder).img);
                ((RecyclerViewHolder2) holder).player.setVisibility(View.VISIBLE);

            }







        }
        // The listener captures the position passed to this bind, and AddList's full notify
        // rebinds rows so these stored positions stay in step with the list.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                starWeb( position);
            }
        });

    }

    /**
     * Packs the item's id and release type as strings into a bundle under "bun". For id 42 and
     * release type 2, the activity receives "42" and "2".
     */
    private void starWeb(int posstion)
    {
        Intent intent = new Intent(mContext, BrigeWebViewActivity.class);
        Bundle b = new Bundle();
        b.putString("id", list.get(posstion).getId()+"");
        b.putString("type", list.get(posstion).getReleaseType()+"");
        intent.putExtra("bun", b);
        mContext.startActivity(intent);



    }

    @Override
    public int getItemCount()
    {
        return   list.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Only picture type 1 maps to the text row; every other value, including 4, gets the image
        // row, which then handles 4 itself.
        if (list.get(position).getPictureType() == 1)
        {
            return ItemType.ITEM1.ordinal();
        }
        return ItemType.ITEM2.ordinal();
    }

    /**
     * The view type ints are these constants' ordinals, read by both getItemViewType and
     * onCreateViewHolder, so reordering the constants changes the numbers but keeps both sides in
     * agreement.
     */
    public enum ItemType
    {
        ITEM1, ITEM2, ITEM3, ITEM4;
    }

    public static class RecyclerViewHolder1 extends RecyclerView.ViewHolder
    {
        TextView content;
        TextView title;

        CircleImageView head;
        TextView praiseCount_tx;
        TextView name;
        TextView   time;

        public RecyclerViewHolder1(View itemView)
        {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            content = itemView.findViewById(R.id.content);
            title = itemView.findViewById(R.id.title);
            head = itemView.findViewById(R.id.head);
            praiseCount_tx = itemView.findViewById(R.id.praiseCount_tx);
            time= itemView.findViewById(R.id.time);

        }

    }

    public static class  RecyclerViewHolder2 extends RecyclerView.ViewHolder
    {
        TextView title;
        ImageView   img;
        ImageView  player ;
        TextView   time;
        TextView   name;


        public RecyclerViewHolder2(View itemView)
        {
            super(itemView);
            // In the image layout the nickname view has the id name1 rather than name, so the two
            // holders look it up under different ids.
            name = itemView.findViewById(R.id.name1);
            img =itemView.findViewById(R.id.img);
            title = itemView.findViewById(R.id.title);
            time= itemView.findViewById(R.id.time);
            player= itemView.findViewById(R.id.player);

        }
    }

    public interface AdapterListeners
    {
        void adapterItemClick(String item);
    }

    private  int getRandom()//定义随机数
    { return (int)(Math.random()*10+1); }

}
