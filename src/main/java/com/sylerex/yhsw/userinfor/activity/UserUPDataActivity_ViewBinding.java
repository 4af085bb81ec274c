/*
 * Wires the edit screen's views into the activity's fields. back and comit also get debounced
 * click listeners that forward to onViewClicked, and both are kept so their listeners can be
 * detached. unbind nulls the seven fields, clears both listeners and then the target, and throws
 * if it is called again.
 */
package com.sylerex.yhsw.userinfor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylerex.yhsw.R;

public class UserUPDataActivity_ViewBinding<T extends UserUPDataActivity> implements Unbinder {
    protected T target;

    private View view2131296338;
    private View view2131296389;

    /**
     * Every id must exist in source with the cast type, otherwise binding fails before the
     * activity's initUI can run.
     */
    public UserUPDataActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view2131296338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        target.tx = Utils.findRequiredViewAsType(source, R.id.tx, "field 'tx'", TextView.class);
        view = Utils.findRequiredView(source, R.id.comit, "field 'comit' and method 'onViewClicked'");
        target.comit = Utils.castView(view, R.id.comit, "field 'comit'", TextView.class);
        view2131296389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The snake_case ids title_tx and name_ll map to the camelCase fields titleTx and nameLl.
        target.titleTx = Utils.findRequiredViewAsType(source, R.id.title_tx, "field 'titleTx'", TextView.class);
        target.nameLl = Utils.findRequiredViewAsType(source, R.id.name_ll, "field 'nameLl'", LinearLayout.class);
        target.jianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // this.target is cleared only at the end of unbind, so a repeated call reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.et = null;
        target.tx = null;
        target.comit = null;
        target.titleTx = null;
        target.nameLl = null;
        target.jianjie = null;

        // Detaching both listeners stops later clicks from reaching an activity whose fields are
        // already null.
        view2131296338.setOnClickListener(null);
        view2131296338 = null;
        view2131296389.setOnClickListener(null);
        view2131296389 = null;

        this.target = null;
    }
}
