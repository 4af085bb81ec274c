/*
 * Connects CreateCentreActivity's back, tittleLl, magicIndicator and viewPager fields to views in
 * the layout, and routes clicks on the back view to onViewClicked. Each lookup is required, so a
 * missing or mistyped view throws during bind, before initUIs runs. unbind sets the fields back to
 * null and detaches the back listener, and it throws if called a second time.
 */
package com.sylerex.yhsw.userinfor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylerex.yhsw.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CreateCentreActivity_ViewBinding<T extends CreateCentreActivity> implements Unbinder {
    protected T target;

    private View backView;

    public CreateCentreActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The view is looked up once and used both for the field and for the click listener. It is
        // also kept in backView so the listener can be removed later.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View v) {
                                        target.onViewClicked();
                                    }
                                });
        target.tittleLl = Utils.findRequiredViewAsType(source, R.id.tittle_ll, "field 'tittleLl'", LinearLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.tittleLl = null;
        target.magicIndicator = null;
        target.viewPager = null;

        // Removing the listener drops the view's reference to the activity through the anonymous
        // listener.
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }

}
