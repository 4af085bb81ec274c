/*
 * Connects UserSearchActivity's fields to the views of its search layout. The input, the result
 * panels, the list and the refresh layout are assigned directly, and only cence gets a debounced
 * click listener, which calls the target's no-argument onViewClicked. unbind nulls every bound
 * field, removes that listener and clears the target, so it can succeed only once.
 */
package com.sylerex.yhsw.home.activity;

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

public class UserSearchActivity_ViewBinding<T extends UserSearchActivity> implements Unbinder {
  protected T target;

  private View cenceView;

  public UserSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both looks up and casts, and is used for the views that need no click
    // handler.
    target.edTx = Utils.findRequiredViewAsType(source, R.id.ed_tx, "field 'edTx'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cence, "field 'cence' and method 'onViewClicked'");
    target.cence = Utils.castView(view, R.id.cence, "field 'cence'", TextView.class);
    // cenceView is kept because it is the only view holding a listener that unbind must detach.
    cenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.soushuo = Utils.findRequiredViewAsType(source, R.id.soushuo, "field 'soushuo'", LinearLayout.class);
    target.noResoulLl = Utils.findRequiredViewAsType(source, R.id.no_resoul_ll, "field 'noResoulLl'", LinearLayout.class);
    target.scRecy = Utils.findRequiredViewAsType(source, R.id.sc_recy, "field 'scRecy'", RecyclerView.class);
    target.nomore = Utils.findRequiredViewAsType(source, R.id.nomore, "field 'nomore'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind again after the target was cleared throws instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edTx = null;
    target.cence = null;
    target.soushuo = null;
    target.noResoulLl = null;
    target.scRecy = null;
    target.nomore = null;
    target.smartRefreshLayout = null;

    cenceView.setOnClickListener(null);
    cenceView = null;

    this.target = null;
  }
}
