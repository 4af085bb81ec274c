/*
 * Connects SearchActivity to its layout: the constructor looks up each view named by the
 * activity's @BindView fields and assigns it, and attaches click listeners to cence, delet and hyh
 * that all call onViewClicked, which dispatches on the view id. unbind reverses this by clearing
 * the fields and the listeners, and it can run only once per binding.
 */
package com.sylerex.yhsw.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View view2131296365;

  private View view2131296416;

  private View view2131296526;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the layout lacks the id or the
    // view has a different type.
    target.edTx = Utils.findRequiredViewAsType(source, R.id.ed_tx, "field 'edTx'", EditText.class);
    target.soushuo = Utils.findRequiredViewAsType(source, R.id.soushuo, "field 'soushuo'", LinearLayout.class);
    target.recy1 = Utils.findRequiredViewAsType(source, R.id.recy1, "field 'recy1'", RecyclerView.class);
    target.lsSearch = Utils.findRequiredViewAsType(source, R.id.ls_Search, "field 'lsSearch'", LinearLayout.class);
    target.noResoulLl = Utils.findRequiredViewAsType(source, R.id.no_resoul_ll, "field 'noResoulLl'", LinearLayout.class);
    target.scRecy = Utils.findRequiredViewAsType(source, R.id.sc_recy, "field 'scRecy'", RecyclerView.class);
    target.scll = Utils.findRequiredViewAsType(source, R.id.scll, "field 'scll'", LinearLayout.class);
    // For clickable views, lookup and cast are separate steps so the raw View can be stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.cence, "field 'cence' and method 'onViewClicked'");
    target.cence = Utils.castView(view, R.id.cence, "field 'cence'", TextView.class);
    view2131296365 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on cancel calls finish
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.nomore = Utils.findRequiredViewAsType(source, R.id.nomore, "field 'nomore'", TextView.class);
    target.hot = Utils.findRequiredViewAsType(source, R.id.hot, "field 'hot'", RecyclerView.class);
    target.lsLl = Utils.findRequiredViewAsType(source, R.id.ls_ll, "field 'lsLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.delet, "field 'delet' and method 'onViewClicked'");
    target.delet = Utils.castView(view, R.id.delet, "field 'delet'", ImageView.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hyh, "field 'hyh' and method 'onViewClicked'");
    target.hyh = Utils.castView(view, R.id.hyh, "field 'hyh'", TextView.class);
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than doing nothing, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edTx = null;
    target.soushuo = null;
    target.recy1 = null;
    target.lsSearch = null;
    target.noResoulLl = null;
    target.scRecy = null;
    target.scll = null;
    target.cence = null;
    target.smartRefreshLayout = null;
    target.nomore = null;
    target.hot = null;
    target.lsLl = null;
    target.delet = null;
    target.hyh = null;

    // Listeners are removed before the view references are dropped, so the views stop holding the
    // anonymous listeners, which reference the activity.
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;

    this.target = null;
  }
}
