/*
 * Connects a CallUsActivity to its layout. The constructor looks up each required view by id in
 * source, casts it and stores it in the activity's field. For the four tappable rows it also
 * attaches a click listener that forwards the clicked view to onViewClicked, which then switches
 * on the view id. Those four views are kept here so that unbind can detach their listeners. unbind
 * clears every field and listener and may run only once.
 */
package com.sylerex.yhsw.userinfor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylerex.yhsw.R;

public class CallUsActivity_ViewBinding<T extends CallUsActivity> implements Unbinder {
    /**
     * The activity being bound; it is null after unbind, which is how a second call is detected.
     */
    protected T target;

    /**
     * Each clickable view is kept only so unbind can remove the listener set on it.
     */
    private View backClick;
    private View phonellClick;
    private View sevicellClick;
    private View codellClick;

    public CallUsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws using this description if the layout lacks the id, so a renamed id fails at bind
        // time rather than on first use.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backClick = view;
        // A debouncing listener collapses rapid repeat taps, so a double tap does not run
        // onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The title row is bound as a field only and gets no listener.
        target.tittleLl = Utils.findRequiredViewAsType(source, R.id.tittle_ll, "field 'tittleLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.phonell, "field 'phonell' and method 'onViewClicked'");
        target.phonell = Utils.castView(view, R.id.phonell, "field 'phonell'", LinearLayout.class);
        phonellClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sevicell, "field 'sevicell' and method 'onViewClicked'");
        target.sevicell = Utils.castView(view, R.id.sevicell, "field 'sevicell'", LinearLayout.class);
        sevicellClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.codell, "field 'codell' and method 'onViewClicked'");
        target.codell = Utils.castView(view, R.id.codell, "field 'codell'", LinearLayout.class);
        codellClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.tittleLl = null;
        target.phonell = null;
        target.sevicell = null;
        target.codell = null;

        // Removing each listener stops the view from holding a reference to the activity through
        // it.
        backClick.setOnClickListener(null);
        backClick = null;
        phonellClick.setOnClickListener(null);
        phonellClick = null;
        sevicellClick.setOnClickListener(null);
        sevicellClick = null;
        codellClick.setOnClickListener(null);
        codellClick = null;

        this.target = null;
    }
}
