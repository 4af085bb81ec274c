/*
 * Attaches a ComplaintActivity to its layout. Six required views are found by id, cast and stored
 * in the activity's fields, and the back button gets a click listener that calls onViewClicked to
 * close the screen. unbind nulls those fields, removes the listener and drops the target, and it
 * throws if called again.
 */
package com.sylerex.yhsw.userinfor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylerex.yhsw.R;

public class ComplaintActivity_ViewBinding<T extends ComplaintActivity> implements Unbinder {
    protected T target;

    private View backClick;

    public ComplaintActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Fails using this description if the layout has no R.id.back.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        // Kept only so unbind can remove the listener from this view.
        backClick = view;
        // Debounced so rapid repeat taps on back reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tittleLl = Utils.findRequiredViewAsType(source, R.id.tittle_ll, "field 'tittleLl'", LinearLayout.class);
        target.nothingll = Utils.findRequiredViewAsType(source, R.id.nothingll, "field 'nothingll'", LinearLayout.class);
        target.rcyv = Utils.findRequiredViewAsType(source, R.id.rcyv, "field 'rcyv'", RecyclerView.class);
        target.nomore = Utils.findRequiredViewAsType(source, R.id.nomore, "field 'nomore'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.tittleLl = null;
        target.nothingll = null;
        target.rcyv = null;
        target.nomore = null;
        target.refreshLayout = null;

        backClick.setOnClickListener(null);
        backClick = null;

        this.target = null;
    }
}
