/*
 * Fills MyFansActivity's seven view fields from a source view and wires back to the activity's
 * no-argument onViewClicked, which finishes the screen. unbind clears the fields and the listener
 * and may run only once.
 */
package com.sylerex.yhsw.userinfor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylerex.yhsw.R;

public class MyFansActivity_ViewBinding<T extends MyFansActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view so that unbind can remove its listener after target.back is nulled.
   */
  private View view2131296338;

  public MyFansActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The bound method takes no view, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    // The remaining views are plain typed lookups with no listener. The view with id refreshLayout
    // is stored in the smartRefreshLayout field.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.edTx = Utils.findRequiredViewAsType(source, R.id.ed_tx, "field 'edTx'", EditText.class);
    target.soushuo = Utils.findRequiredViewAsType(source, R.id.soushuo, "field 'soushuo'", LinearLayout.class);
    target.nothingll = Utils.findRequiredViewAsType(source, R.id.nothingll, "field 'nothingll'", LinearLayout.class);
    target.nomore = Utils.findRequiredViewAsType(source, R.id.nomore, "field 'nomore'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.back = null;
    target.recy = null;
    target.edTx = null;
    target.soushuo = null;
    target.nothingll = null;
    target.nomore = null;
    target.smartRefreshLayout = null;

    // Removing the listener also drops the listener's reference to the target.
    view2131296338.setOnClickListener(null);
    view2131296338 = null;

    this.target = null;
  }
}
