/*
 * Shows channel names from HomeALLHeadBean data in grid_item cells and makes the x image view
 * visible in each. A click reports the cell's position, not the channel itself, through
 * TopdapterItemClick to the listener set with setmAdapterListeners.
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

public class  Video_titile_add_Adapter extends RecyclerView.Adapter<Video_titile_add_Adapter.ViewHolder> {
    private List<HomeALLHeadBean.DataBean> mBean;
    private Context             context;
    private   AdapterListeners mAdapterListeners;
    public   void  setmAdapterListeners(AdapterListeners    adapterListeners)
    {
        this.mAdapterListeners=adapterListeners;
    }

    public  Video_titile_add_Adapter(List<HomeALLHeadBean.DataBean> mBean,Context context)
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

        // Visibility is set on every bind so each recycled cell shows the image.
        holder.image.setVisibility(View.VISIBLE);
        holder.tx.setText(mBean.get(posstion).getChannelName());
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Without a registered listener, clicks do nothing.
                if (mAdapterListeners != null)
                    mAdapterListeners.TopdapterItemClick(posstion);
            }
        });


    }
   public   interface  AdapterListeners
   {
       void TopdapterItemClick(int position);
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

        public ViewHolder(View view) {
            super(view);
            tx = view.findViewById(R.id.tx);
            // The image view is found under the id x in grid_item, the same layout
            // Video_titile_selet_Adapter uses.
            image = view.findViewById(R.id.x);

        }

    }
}
