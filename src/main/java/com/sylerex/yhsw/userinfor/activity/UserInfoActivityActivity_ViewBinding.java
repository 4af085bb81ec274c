/*
 * Binds the views of an activity layout into fields of the target activity and sends clicks on
 * eleven of them to the target's single onViewClicked handler. The constructor looks up each view
 * by id in the source view, casts it to the declared type and stores it on the target. Each
 * clickable view is also kept in one of this object's own fields so that unbind can detach its
 * listener later. unbind reverses the whole binding: it nulls every target field, clears each
 * listener and then drops the target, so a second call throws.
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

import com.liji.circleimageview.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylerex.yhsw.R;

public class UserInfoActivityActivity_ViewBinding<T extends UserInfoActivityActivity> implements Unbinder {
    /**
     * Held from construction until unbind; a null value means the bindings have already been
     * cleared.
     */
    protected T target;

    /**
     * Each of these eleven fields keeps one clickable view, set in the constructor and nulled in
     * unbind, so its listener can be removed later.
     */
    private View view2131296338;
    private View view2131296508;
    private View view2131296766;
    private View view2131296512;
    private View view2131296342;
    private View view2131296810;
    private View view2131296412;
    private View view2131296527;
    private View view2131296487;
    private View view2131296670;
    private View view2131296343;

    /**
     * Every id looked up here must exist in source and match its cast type, otherwise the lookup
     * or cast fails and the constructor does not complete.
     */
    public UserInfoActivityActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable lookup; its value is copied into a view
        // field before the next lookup overwrites it.
        View view;
        target.typell = Utils.findRequiredViewAsType(source, R.id.typell, "field 'typell'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view2131296338 = view;
        // All listeners forward to the same target method, so onViewClicked must tell the views
        // apart by v.getId(); the debouncing base class suppresses rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
        view2131296766 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
        target.head = Utils.castView(view, R.id.head, "field 'head'", CircleImageView.class);
        view2131296512 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bj, "field 'bj' and method 'onViewClicked'");
        target.bj = Utils.castView(view, R.id.bj, "field 'bj'", TextView.class);
        view2131296342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sq, "field 'sq' and method 'onViewClicked'");
        target.sq = Utils.castView(view, R.id.sq, "field 'sq'", TextView.class);
        view2131296810 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cz, "field 'cz' and method 'onViewClicked'");
        target.cz = Utils.castView(view, R.id.cz, "field 'cz'", LinearLayout.class);
        view2131296412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hz, "field 'hz' and method 'onViewClicked'");
        target.hz = Utils.castView(view, R.id.hz, "field 'hz'", LinearLayout.class);
        view2131296527 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gz, "field 'gz' and method 'onViewClicked'");
        target.gz = Utils.castView(view, R.id.gz, "field 'gz'", LinearLayout.class);
        view2131296508 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fs, "field 'fs' and method 'onViewClicked'");
        target.fs = Utils.castView(view, R.id.fs, "field 'fs'", LinearLayout.class);
        view2131296487 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here to nomore the views are only assigned and get no listener, so unbind simply
        // nulls these fields.
        target.rcyv = Utils.findRequiredViewAsType(source, R.id.rcyv, "field 'rcyv'", RecyclerView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.nothingll = Utils.findRequiredViewAsType(source, R.id.nothingll, "field 'nothingll'", LinearLayout.class);
        target.gztype = Utils.findRequiredViewAsType(source, R.id.gztype, "field 'gztype'", TextView.class);
        target.produceCount = Utils.findRequiredViewAsType(source, R.id.produceCount, "field 'produceCount'", TextView.class);
        target.praiseCount = Utils.findRequiredViewAsType(source, R.id.praiseCount, "field 'praiseCount'", TextView.class);
        target.focusCount = Utils.findRequiredViewAsType(source, R.id.focusCount, "field 'focusCount'", TextView.class);
        target.fansCount = Utils.findRequiredViewAsType(source, R.id.fansCount, "field 'fansCount'", TextView.class);
        // The field name and the layout id differ here: the smartRefreshLayout field is read from
        // id refreshLayout.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.nomore = Utils.findRequiredViewAsType(source, R.id.nomore, "field 'nomore'", TextView.class);
        // The snake_case id my_more maps to the camelCase field myMore.
        view = Utils.findRequiredView(source, R.id.my_more, "field 'myMore' and method 'onViewClicked'");
        target.myMore = Utils.castView(view, R.id.my_more, "field 'myMore'", ImageView.class);
        view2131296670 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onViewClicked'");
        target.black = Utils.castView(view, R.id.black, "field 'black'", TextView.class);
        view2131296343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must be called at most once per binding, after which the target's bound fields are all null.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // Guard against a second unbind; this.target is nulled only at the very end, so any later
        // call reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.typell = null;
        target.back = null;
        target.search = null;
        target.head = null;
        target.bj = null;
        target.sq = null;
        target.cz = null;
        target.hz = null;
        target.gz = null;
        target.fs = null;
        target.rcyv = null;
        target.name = null;
        target.description = null;
        target.nothingll = null;
        target.gztype = null;
        target.produceCount = null;
        target.praiseCount = null;
        target.focusCount = null;
        target.fansCount = null;
        target.smartRefreshLayout = null;
        target.nomore = null;
        target.myMore = null;
        target.black = null;

        // Removing each listener before dropping the reference stops these views from calling back
        // into the target after unbinding.
        view2131296338.setOnClickListener(null);
        view2131296338 = null;
        view2131296766.setOnClickListener(null);
        view2131296766 = null;
        view2131296512.setOnClickListener(null);
        view2131296512 = null;
        view2131296342.setOnClickListener(null);
        view2131296342 = null;
        view2131296810.setOnClickListener(null);
        view2131296810 = null;
        view2131296412.setOnClickListener(null);
        view2131296412 = null;
        view2131296527.setOnClickListener(null);
        view2131296527 = null;
        view2131296508.setOnClickListener(null);
        view2131296508 = null;
        view2131296487.setOnClickListener(null);
        view2131296487 = null;
        view2131296670.setOnClickListener(null);
        view2131296670 = null;
        view2131296343.setOnClickListener(null);
        view2131296343 = null;

        // Cleared last so the guard above fires if unbind is called again.
        this.target = null;
    }
}
