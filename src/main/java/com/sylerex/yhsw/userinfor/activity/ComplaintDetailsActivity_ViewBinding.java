/*
 * Connects ComplaintDetailsActivity's view fields to views in its layout and routes clicks on the
 * back view to onViewClicked. The constructor finds each view by id with ButterKnife's required
 * lookups, which throw if a view is missing or has the wrong type. unbind sets every field back to
 * null and detaches the click listener. It may run only once.
 */
package com.sylerex.yhsw.userinfor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiaozhiguang.views.TagTextView;
import com.sylerex.yhsw.R;

/**
 * The type parameter lets the same binding serve ComplaintDetailsActivity or any subclass of it.
 */
public class ComplaintDetailsActivity_ViewBinding<T extends ComplaintDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener it attached.
     */
    private View backView;

    public ComplaintDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the back view is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // one has been handled, so finish is not triggered twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View v) {
                                        target.onViewClicked();
                                    }
                                });
        target.tittleLl = Utils.findRequiredViewAsType(source, R.id.tittle_ll, "field 'tittleLl'", LinearLayout.class);
        target.imgRcyv = Utils.findRequiredViewAsType(source, R.id.img_rcyv, "field 'imgRcyv'", RecyclerView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TagTextView.class);
        target.dictdescTx = Utils.findRequiredViewAsType(source, R.id.dictdesc_tx, "field 'dictdescTx'", TagTextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TagTextView.class);
        target.stateLl = Utils.findRequiredViewAsType(source, R.id.state_ll, "field 'stateLl'", LinearLayout.class);
        target.rcyv = Utils.findRequiredViewAsType(source, R.id.rcyv, "field 'rcyv'", RecyclerView.class);
        target.stateListLl = Utils.findRequiredViewAsType(source, R.id.state_list_ll, "field 'stateListLl'", LinearLayout.class);
        target.zmcl = Utils.findRequiredViewAsType(source, R.id.zmcl, "field 'zmcl'", TagTextView.class);
        target.llrc = Utils.findRequiredViewAsType(source, R.id.llrc, "field 'llrc'", LinearLayout.class);
        target.tsms = Utils.findRequiredViewAsType(source, R.id.tsms, "field 'tsms'", TagTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.tittleLl = null;
        target.imgRcyv = null;
        target.content = null;
        target.dictdescTx = null;
        target.time = null;
        target.stateLl = null;
        target.rcyv = null;
        target.stateListLl = null;
        target.zmcl = null;
        target.llrc = null;
        target.tsms = null;

        // Detaching the listener stops the back view from holding on to the activity through the
        // anonymous listener.
        backView.setOnClickListener(null);
        backView = null;

        // Clearing target marks the binding as used, which is what the check at the top of unbind
        // tests.
        this.target = null;
    }

}
