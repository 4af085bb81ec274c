/*
 * Supplies grid cells for a list of watch-list channels, each showing the channel name and an
 * image, and lets a caller remove entries by position. getView reuses recycled cells through a
 * holder stored in the view's tag. A tap on a cell's text is reported by position to the listener
 * registered with setmAdapterListeners.
 */
package com.sylerex.yhsw.home.adapter.gridadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylerex.yhsw.R;
import com.sylerex.yhsw.home.Data.HomeHeadBean;

import java.util.List;

public class GridRemoveAdapter extends BaseAdapter {
    private List<HomeHeadBean.WatchListBean> mListBean;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Receives the position of a tapped name; it must be set before any cell text is tapped, since
     * the click handler calls it without a check.
     */
    private AdapterListeners mAdapterListeners;

    public void setmAdapterListeners(AdapterListeners mAdapterListeners) {
        this.mAdapterListeners = mAdapterListeners;
    }

    public interface AdapterListeners {
        void adapterItemClick(int i);
    }

    public GridRemoveAdapter(final List<HomeHeadBean.WatchListBean> list, Context context) {
        this.mListBean = list;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return (mListBean == null) ? 0 : mListBean.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = mInflater.inflate(R.layout.grid_item, viewGroup, false);
            viewHolder.tx = view.findViewById(R.id.tx);
            viewHolder.image = view.findViewById(R.id.x);
            // Storing the holder on the view lets a recycled view skip the findViewById lookups
            // when it comes back as the convert view.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Visibility and background are set on every bind because a recycled view may carry state
        // from its previous position.
        viewHolder.image.setVisibility(View.VISIBLE);
        viewHolder.image.setBackground(context.getResources().getDrawable(R.mipmap.jj));
        viewHolder.tx.setText(mListBean.get(position).getChannelName());
        viewHolder.tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapterListeners.adapterItemClick(position);
            }
        });

        return view;
    }

    public void removeView(int i) {
        // The constructor keeps the caller's list object, so the removal also shows in that list,
        // and later positions shift down by one.
        mListBean.remove(i);
        notifyDataSetChanged();
    }

    private static class ViewHolder {
        public TextView tx;
        public ImageView image;
    }
}
