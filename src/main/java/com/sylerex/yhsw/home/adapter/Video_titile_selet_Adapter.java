/*
 * Shows channel names from HomeALLHeadBean data in grid_item cells, each with the jj drawable as
 * the background of its x image view. A click passes the cell's position to the listener set
 * through setmAdapterListeners, so that setter has to be called before the list can be tapped.
 */
package com.sylerex.yhsw.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylerex.yhsw.R;
import com.sylerex.yhsw.home.Data.HomeALLHeadBean;

import java.util.List;

public class Video_titile_selet_Adapter extends RecyclerView.Adapter<Video_titile_selet_Adapter.ViewHolder> {
    private List<HomeALLHeadBean.DataBean> mBean;
    private Context             context;
    private   AdapterListeners mAdapterListeners;
    public   void  setmAdapterListeners(AdapterListeners    adapterListeners)
    {
        this.mAdapterListeners=adapterListeners;
    }

  public  Video_titile_selet_Adapter(List<HomeALLHeadBean.DataBean> mBean,Context context)
   {

    this.mBean = mBean;
    this.context=context;
  }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int posstion) {

        holder.image.setVisibility(View.VISIBLE);
        // Background and visibility are reset on every bind, so each cell shows the same drawable
        // whichever holder it reuses.
        holder.image.setBackground(context.getResources().getDrawable(R.mipmap.jj));
        holder.tx.setText(mBean.get(posstion).getChannelName());
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Calls the listener with no null check, so one must be registered before the
                // first click.
                mAdapterListeners.adapterItemClick(posstion);
            }
        });


    }
    public   interface  AdapterListeners
    {
       void  adapterItemClick(int posstion);
    }
    /**
     * A null list counts as zero cells.
     */
    @Override
    public int getItemCount()
    {   return  mBean ==null?0:mBean .size();}
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView  tx;
        ImageView image;

        /**
         * Looks up tx and x in grid_item, the layout shared with Video_titile_add_Adapter.
         */
        public ViewHolder(View view) {
            super(view);
            tx = view.findViewById(R.id.tx);
            image = view.findViewById(R.id.x);

        }

    }
}
