/*
 * Connects SearchMassigeActivity's view fields to the layout and routes clicks on cence to
 * onViewClicked. The constructor looks up each required id in the source view, casts it and stores
 * it in the activity. unbind nulls those fields and removes the click listener, and may only be
 * called once per binding.
 */
package com.sylerex.yhsw.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylerex.yhsw.R;

public class SearchMassigeActivity_ViewBinding<T extends SearchMassigeActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clicked view so unbind can detach its listener.
   */
  private View view2131296365;

  public SearchMassigeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edTx = Utils.findRequiredViewAsType(source, R.id.ed_tx, "field 'edTx'", EditText.class);
    // A view that is both a field and a click target is looked up first, then cast, so the same
    // view can take the listener.
    view = Utils.findRequiredView(source, R.id.cence, "field 'cence' and method 'onViewClicked'");
    target.cence = Utils.castView(view, R.id.cence, "field 'cence'", TextView.class);
    view2131296365 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls finish only once.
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
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.comit = Utils.findRequiredViewAsType(source, R.id.comit, "field 'comit'", TextView.class);
    target.etll = Utils.findRequiredViewAsType(source, R.id.etll, "field 'etll'", LinearLayout.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, which stops the cleanup from running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edTx = null;
    target.cence = null;
    target.soushuo = null;
    target.noResoulLl = null;
    target.scRecy = null;
    target.nomore = null;
    target.smartRefreshLayout = null;
    target.etContent = null;
    target.comit = null;
    target.etll = null;
    target.linBottom = null;

    // Removing the listener releases the reference its inner class holds to the activity.
    view2131296365.setOnClickListener(null);
    view2131296365 = null;

    this.target = null;
  }
}
