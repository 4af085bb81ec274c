/*
 * Shows complaint images from a list of paths or URLs, one image per row, and opens a full-screen
 * viewer on tap. Each row's click copies the whole list into an ArrayList and starts
 * ImageDetailsActivity with it and the tapped index, so the viewer can page through all images
 * starting at the tapped one.
 */
package com.sylerex.yhsw.userinfor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.ui.view.ImageDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class ComplaintDetailImgAdapter extends RecyclerView.Adapter<ComplaintDetailImgAdapter.ViewHolder> {

    private Context context;
    private List<String> mListBean;
    private int type;

    private ComplaintDetailImgAdapter.AdapterListeners mAdapterListeners;

    public ComplaintDetailImgAdapter.AdapterListeners getmAdapterListeners() {
        return mAdapterListeners;
    }

    public void setmAdapterListeners(ComplaintDetailImgAdapter.AdapterListeners mAdapterListeners) {
        this.mAdapterListeners = mAdapterListeners;
    }

    public ComplaintDetailImgAdapter(List<String> mListBean, Context context) {
        this.mListBean = mListBean;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //绑定视图
        View view = LayoutInflater.from(context).inflate(R.layout.complaint_img_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        String imgPath=mListBean.get(position);
        // A failed load and a null path both show the imgbg image.
        Glide.with(context).load(imgPath)
                .error(R.mipmap.imgbg)
                .fallback(R.mipmap.imgbg)
                .into(holder.img);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies into a new ArrayList because putStringArrayListExtra takes an ArrayList,
                // whatever List type the adapter was given.
                List list=new ArrayList<>();
                for (int i=0;i<mListBean.size();i++){
                    list.add(mListBean.get(i));
                }

                Intent intent=new Intent(context, ImageDetailsActivity.class);
                intent.putStringArrayListExtra("paths", (ArrayList<String>) list);
                // The index is the row position captured at bind time, e.g. tapping the third
                // image sends 2 together with the full list under "paths".
                intent.putExtra("index",position);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListBean.size();
    }

    /**
     * Holds the single image view with id img.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
        }
    }

    public interface AdapterListeners {
        void adapterItemClick(String str);
    }
}
