/*
 * Backs a grid of watch-list channels that can be reordered by dragging and switched into an edit
 * state. swapView moves an item inside the list and marks its new slot as the hidden position,
 * whose text is drawn blank until showHideView clears it; hideView sets that slot directly.
 * setState toggles edit mode, in which the image is shown on cells from the third on and the first
 * two names turn grey.
 */
package com.sylerex.yhsw.home.adapter.gridadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylerex.yhsw.R;
import com.sylerex.yhsw.home.Data.HomeHeadBean;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    private List<HomeHeadBean.WatchListBean> strList;
    private int hidePosition = -1;
    private Context context;

    public GridViewAdapter(Context context, List<HomeHeadBean.WatchListBean> strList) {
        this.context = context;
        this.strList = strList;
    }

    public List<HomeHeadBean.WatchListBean> getStrList() {
        return strList;
    }

    public void setStrList(List<HomeHeadBean.WatchListBean> strList) {
        this.strList = strList;
    }

    private boolean state;

    public void setState(boolean state) {
        this.state = state;
        notifyDataSetChanged();
    }

    public boolean getSate() {
        return state;
    }

    public int getCount() {
        return strList.size();
    }

    public HomeHeadBean.WatchListBean getItem(int position) {
        return strList.get(position);
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View item = LayoutInflater.from(context).inflate(R.layout.grid_item, null);
        TextView Tx = item.findViewById(R.id.tx);
        ImageView image = item.findViewById(R.id.x);
        if (position != hidePosition) {
            if (strList.get(position) != null) {
                Tx.setText(strList.get(position).getChannelName());
            }

        } else {
            Tx.setText("");
        }
        if (state) {
            // Positions 0 and 1 never have the image made visible, so in edit state they keep the
            // layout's own visibility.
            if (position > 1) {
                image.setVisibility(View.VISIBLE);
            }
        } else {
            image.setVisibility(View.GONE);
        }
        if (position < 2) {
            if (state) Tx.setTextColor(Color.parseColor("#989898"));
            else Tx.setTextColor(Color.parseColor("#282828"));
        } else Tx.setTextColor(Color.parseColor("#282828"));

        // Each name's view id becomes its position, so code holding the view can read the position
        // back with getId.
        Tx.setId(position);
        return item;
    }

    public long getItemId(int position) {
        return position;
    }

    public void hideView(int position) {
        hidePosition = position;
        notifyDataSetChanged();
    }

    public void showHideView() {
        hidePosition = -1;
        notifyDataSetChanged();

    }

    public void removeView(int positon) {
        strList.remove(positon);
        notifyDataSetChanged();
    }

    public void swapView(int draggedPos, int destPos) {
        // Example with [A,B,C,D,E] moving 1 to 3: B is inserted at 4 giving [A,B,C,D,B,E], then
        // index 1 is removed giving [A,C,D,B,E], so B lands at 3; the +1 is needed because the
        // insert happens before the earlier item is removed.
        if (draggedPos < destPos) {
            strList.add(destPos + 1, getItem(draggedPos));
            strList.remove(draggedPos);
        }
        else if (draggedPos > destPos) {
            // Example moving 3 to 1 in [A,B,C,D,E]: D is inserted at 1, pushing the old D to index
            // 4, which is then removed, giving [A,D,B,C,E].
            strList.add(destPos, getItem(draggedPos));
            strList.remove(draggedPos + 1);
        }
        // Equal positions leave the list unchanged but still blank the destination cell.
        hidePosition = destPos;
        notifyDataSetChanged();
    }


}
