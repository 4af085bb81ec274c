/*
 * Attaches a CollectActivity to its layout. Each required view is found by id, cast and written
 * into the activity's field, and only the back button gets a click listener, which calls the
 * no-argument onViewClicked. The back view is kept so unbind can remove that listener. unbind
 * clears all ten fields, detaches the listener and drops the target; calling it a second time
 * throws.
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

public class CollectActivity_ViewBinding<T extends CollectActivity> implements Unbinder {
    protected T target;

    private View backClick;

    public CollectActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Fails using this description if the layout has no R.id.back.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backClick = view;
        // Debounced so a quick double tap on back reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // The remaining views are bound as fields only; findRequiredViewAsType finds and casts
        // each one in a single step.
        target.tittleLl = Utils.findRequiredViewAsType(source, R.id.tittle_ll, "field 'tittleLl'", LinearLayout.class);
        target.aa = Utils.findRequiredViewAsType(source, R.id.aa, "field 'aa'", TextView.class);
        target.attenTx = Utils.findRequiredViewAsType(source, R.id.atten_tx, "field 'attenTx'", TextView.class);
        target.horiRc = Utils.findRequiredViewAsType(source, R.id.hori_rc, "field 'horiRc'", RecyclerView.class);
        target.friensll = Utils.findRequiredViewAsType(source, R.id.friensll, "field 'friensll'", LinearLayout.class);
        target.nothingll = Utils.findRequiredViewAsType(source, R.id.nothingll, "field 'nothingll'", LinearLayout.class);
        target.rcyv = Utils.findRequiredViewAsType(source, R.id.rcyv, "field 'rcyv'", RecyclerView.class);
        target.nomore = Utils.findRequiredViewAsType(source, R.id.nomore, "field 'nomore'", TextView.class);
        // The field name differs from the id; the layout must contain R.id.refreshLayout.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.tittleLl = null;
        target.aa = null;
        target.attenTx = null;
        target.horiRc = null;
        target.friensll = null;
        target.nothingll = null;
        target.rcyv = null;
        target.nomore = null;
        target.smartRefreshLayout = null;

        // Removing the listener stops the back view from holding a reference to the activity.
        backClick.setOnClickListener(null);
        backClick = null;

        this.target = null;
    }
}
