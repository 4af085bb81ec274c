/*
 * Lists titles alongside a parallel list of flags; a flagged row shows its img as the selection
 * mark. Tapping a row makes it the only flagged entry, reports its index to the registered
 * AdapterListeners, and then redraws all rows.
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

import com.sylerex.yhsw.R;

import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ViewHolder> {

    private List<String> mBean;
    /**
     * Selection flags indexed like mBean. It must hold at least as many entries as mBean, since
     * each bind reads booleans.get(position).
     */
    private List<Boolean> booleans;
    private Context context;
    /**
     * Must be set through setListeners before any row is tapped, because the click handler calls
     * it without a check.
     */
    private AdapterListeners listeners;
    public void setListeners(AdapterListeners listeners) {
        this.listeners = listeners;
    }

    public ShopAdapter(List<String> mBean, List<Boolean> booleans, Context context) {
        this.mBean = mBean;
        this.booleans = booleans;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.shop_tittle_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Concatenating with an empty string shows a null entry as the text null instead of
        // failing.
        holder.title.setText(""+mBean.get(position));
        if (booleans.get(position)){
            holder.img.setVisibility(View.VISIBLE);
        }else {
            holder.img.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rewrites every flag so that exactly the tapped index stays true. For example,
                // with three rows and a tap on row 1 the flags become false, true, false.
                for (int i = 0; i < booleans.size(); i++) {
                    if (position==i){
                        booleans.set(i,true);
                    }else {
                        booleans.set(i,false);
                    }
                }
                // The callback runs after the flags change but before the redraw, so it can
                // already read the new selection.
                listeners.adapterItemClick(position);
                notifyDataSetChanged();
            }
        });
    }

    public interface AdapterListeners {
        void adapterItemClick(int posttion);
    }
    @Override
    public int getItemCount() {
        if (mBean == null) {
            return 0;
        } else {

            return mBean.size();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            img = itemView.findViewById(R.id.img);
        }
    }

}
