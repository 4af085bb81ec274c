/*
 * Shows a list of strings in tax_item rows, putting each string in the tx view next to the same
 * logo64 image. AddData appends to the list handed to the constructor and redraws all rows.
 */
package com.sylerex.yhsw.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sylerex.yhsw.R;
import com.sylerex.yhsw.http.RxService;
import com.sylerex.yhsw.ui.GlideRoundTransform;

import java.util.List;

public class TaxAdapter extends RecyclerView.Adapter<TaxAdapter.ViewHolder> {
    private Context context;
    private List<String> mBean;
    private RxService mRxService;
    public  TaxAdapter(List<String> mBean,Context context)
    {
        mRxService =new RxService(context);
        this.mBean = mBean;
        this.context=context;
    }
  /**
   * Mutates the caller's list in place, then rebinds every row, since the changed range is not
   * reported.
   */
  public  void  AddData( List<String> list)
  {
      mBean.addAll(list);
     notifyDataSetChanged();
  }
   @Override
   public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(context).inflate(R.layout.tax_item, parent, false);
      return new ViewHolder(view);
   }

   @Override
   public void onBindViewHolder(final ViewHolder holder, final int position)
   {
       // The options and their GlideRoundTransform are built anew on each bind, and the same local
       // logo resource is loaded into every row.
       RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(5));
       Glide.with(context).load(R.mipmap.logo64).apply(options).into(holder.head);
       holder.tx.setText(mBean.get(position));
   }

   @Override
   public int getItemCount()
   {

       // A null list counts as zero rows.
       return  mBean ==null?0:mBean .size();
   }

   static class ViewHolder extends RecyclerView.ViewHolder {
      ImageView head  ;
      TextView name ;
      TextView tx ;

      public ViewHolder(View view) {
         super(view);
         head=view.findViewById(R.id.head);
         name = view.findViewById(R.id.name);
         tx = view.findViewById(R.id.tx);

      }

   }



}
