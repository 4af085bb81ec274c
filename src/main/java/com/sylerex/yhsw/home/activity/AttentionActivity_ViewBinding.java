/*
 * Connects AttentionActivity's annotated fields to the views in a given layout and routes clicks
 * on back and myfollow to onViewClicked. The constructor looks up each view and fails if one is
 * missing or of the wrong type. It keeps the two clickable views so unbind can detach their
 * listeners. unbind may run only once: it clears the activity's view fields and listeners, then
 * drops the target.
 */
package com.sylerex.yhsw.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylerex.yhsw.R;

public class AttentionActivity_ViewBinding<T extends AttentionActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  protected T target;

  /**
   * Keeps the back view after binding so unbind can remove the click listener set on it.
   */
  private View view2131296338;

  /**
   * Keeps the myfollow view for the same reason.
   */
  private View view2131296671;

  @UiThread
  public AttentionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view2131296338 = view;
    // Clicks pass through the library's debouncing listener, which drops rapid repeat clicks,
    // before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.edTx = Utils.findRequiredViewAsType(source, R.id.ed_tx, "field 'edTx'", EditText.class);
    target.soushuo = Utils.findRequiredViewAsType(source, R.id.soushuo, "field 'soushuo'", LinearLayout.class);
    target.nothingll = Utils.findRequiredViewAsType(source, R.id.nothingll, "field 'nothingll'", LinearLayout.class);
    target.nomore = Utils.findRequiredViewAsType(source, R.id.nomore, "field 'nomore'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.titile, "field 'titile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myfollow, "field 'myfollow' and method 'onViewClicked'");
    target.myfollow = Utils.castView(view, R.id.myfollow, "field 'myfollow'", TextView.class);
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.recy = null;
    target.edTx = null;
    target.soushuo = null;
    target.nothingll = null;
    target.nomore = null;
    target.smartRefreshLayout = null;
    target.titile = null;
    target.myfollow = null;

    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;

    this.target = null;
  }
}
