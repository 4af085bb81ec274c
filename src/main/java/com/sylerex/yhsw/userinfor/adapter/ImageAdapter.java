/*
 * Shows picked images where the last item is always the add button; every other item can be
 * deleted. The caller's list is kept by reference and its final entry is reserved for the add
 * slot, whose tap goes to the listener's addImage, while a delete tap removes the entry from that
 * same list here and redraws.
 */
package com.sylerex.yhsw.userinfor.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.ui.GlideRoundTransform;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private List<String> imageList;
    /**
     * The delete click listener is attached only while this is non-null at bind time.
     */
    private AdapterListeners adapterListeners;
    private Context context;

    public void setAdapterListeners(AdapterListeners adapterListeners) {
        this.adapterListeners = adapterListeners;
    }

    //接口回调 获取点击事件
    public interface AdapterListeners {
        void addImage(int positon);

        void itemDel(int positon);
    }

    public ImageAdapter(List<String> imageList, Context context) {
        this.imageList = imageList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root layout params from the item XML are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_image, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final String imagePath = imageList.get(position);

        // The last position is the add slot: delete icon hidden, upimg shown, and a tap reports
        // that position, e.g. with three entries position 2 is the add slot.
        if (position == imageList.size() - 1) {
            holder.imgDel.setVisibility(View.GONE);
            Glide.with(context).load(R.mipmap.upimg).into(holder.imageView);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adapterListeners != null) {
                        adapterListeners.addImage(position);
                    }
                }
            });
        } else {
            // Replaces any add-slot listener left on a recycled holder, so a tap on an ordinary
            // image does nothing.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            holder.imgDel.setVisibility(View.VISIBLE);

            if (adapterListeners != null) {
                holder.imgDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the entry at the position captured when this row was bound, then
                        // redraws everything so positions and the add slot are recomputed.
                        imageList.remove(position);
                        Log.e("mmmm", new Gson().toJson(imageList) + imageList.size());
                        notifyDataSetChanged();
                    }
                });
            }
            // The entries "temp" and "add" are markers, not image paths, so no load is started for
            // them.
            if (imagePath.equals("temp")||imagePath.equals("add")){
                return;
            }
            // Loads with corners rounded at radius 10 and a quarter-size thumbnail first, showing
            // bg_dark_radius5 while loading and on failure.
            RequestOptions options = new RequestOptions()
                    .transform(new GlideRoundTransform(10));
            Glide.with(context).load(imagePath).apply(options).thumbnail(0.25f)
                    .error(R.drawable.bg_dark_radius5)
                    .placeholder(R.drawable.bg_dark_radius5).into(holder.imageView);
        }

    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView, imgDel;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_image);
            imgDel = itemView.findViewById(R.id.img_del);

        }
    }
}
