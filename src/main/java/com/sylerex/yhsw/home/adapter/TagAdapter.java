/*
 * Shows a list of strings as tags, one item_tag row each, and hides the text of any empty string.
 * A click hands the row's tag string to the listener registered through setmAdapterListeners, if
 * one is set.
 */
package com.sylerex.yhsw.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylerex.yhsw.R;

import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.ViewHolder>
{
    private Context           context;
  private    AdapterListeners mAdapterListeners;

  public AdapterListeners getmAdapterListeners()
  {
    return mAdapterListeners;
  }

  public  void  setmAdapterListeners(AdapterListeners  adapterListeners)
    {
        mAdapterListeners  = adapterListeners;
    }

    private  int type;

    /**
     * Stores the given list by reference in mListBean, which is declared at the bottom of the
     * class.
     */
    public TagAdapter(List<String> mListBean, Context context)

    {
       this.mListBean=mListBean;
       this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)

    {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tag,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        // Declared final so the click listener created below can capture this row's string.
        final  String  tag =mListBean.get(position);
        // Visibility is set in both branches because a recycled holder may still carry the state
        // of an earlier tag.
        if(tag.isEmpty())
            holder.tv_title.setVisibility(View.GONE);
       else
            holder.tv_title.setVisibility(View.VISIBLE);
        holder.tv_title.setText(""+tag);

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Clicks that happen before a listener is registered are ignored.
                if (mAdapterListeners != null)
                    mAdapterListeners.adapterItemClick(tag);
            }
        });
    }

    @Override
    public int getItemCount()
    {   return mListBean.size(); }

    public   interface  AdapterListeners
    {
        void   adapterItemClick(String tag);
    }

    static class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView tv_title;


        public ViewHolder(View view)
        {
            super(view);
            tv_title = view.findViewById(R.id.tx);


        }

    }

    private List<String>  mListBean;

}
