/*
 * Connects CreateVideoActivity's annotated fields to views in a given layout and makes ten field
 * assignments. Six of them are clickable views, and clicks on all six go to the activity's single
 * onViewClicked. Each lookup fails if the view is absent or of the wrong type. The six clickable
 * views are also held here so unbind can detach their listeners. unbind may run only once: it
 * nulls the ten activity fields, removes and drops the six listeners, then clears target.
 */
package com.sylerex.yhsw.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylerex.yhsw.R;

public class CreateVideoActivity_ViewBinding<T extends CreateVideoActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and uses that to reject a second call.
   */
  protected T target;

  /**
   * This field and the next five each hold one clickable view, in the order the constructor binds
   * them, so unbind can clear its listener.
   */
  private View view2131296719;

  private View view2131296457;

  private View view2131296328;

  private View view2131296981;

  private View view2131296996;

  private View view2131296937;

  @UiThread
  public CreateVideoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.qx, "field 'qx' and method 'onViewClicked'");
    target.qx = Utils.castView(view, R.id.qx, "field 'qx'", TextView.class);
    view2131296719 = view;
    // All six listeners call the same onViewClicked, which has to tell the views apart by id; the
    // debouncing listener drops rapid repeat clicks first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fb, "field 'fb' and method 'onViewClicked'");
    target.fb = Utils.castView(view, R.id.fb, "field 'fb'", TextView.class);
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain field binding with no listener, as are ry, checkYc and checkZz below.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_tx, "field 'addTx' and method 'onViewClicked'");
    target.addTx = Utils.castView(view, R.id.add_tx, "field 'addTx'", TextView.class);
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ry = Utils.findRequiredViewAsType(source, R.id.ry, "field 'ry'", RecyclerView.class);
    target.checkYc = Utils.findRequiredViewAsType(source, R.id.check_yc, "field 'checkYc'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ycll, "field 'ycll' and method 'onViewClicked'");
    target.ycll = Utils.castView(view, R.id.ycll, "field 'ycll'", LinearLayout.class);
    view2131296981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkZz = Utils.findRequiredViewAsType(source, R.id.check_zz, "field 'checkZz'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.zzll, "field 'zzll' and method 'onViewClicked'");
    target.zzll = Utils.castView(view, R.id.zzll, "field 'zzll'", LinearLayout.class);
    view2131296996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_fm, "field 'upFm' and method 'onViewClicked'");
    target.upFm = Utils.castView(view, R.id.up_fm, "field 'upFm'", TextView.class);
    view2131296937 = view;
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
    // A second call throws here, because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qx = null;
    target.fb = null;
    target.etContent = null;
    target.addTx = null;
    target.ry = null;
    target.checkYc = null;
    target.ycll = null;
    target.checkZz = null;
    target.zzll = null;
    target.upFm = null;

    // Listeners are removed after the fields are cleared, and each held view is then dropped, so
    // this object keeps no view references.
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296981.setOnClickListener(null);
    view2131296981 = null;
    view2131296996.setOnClickListener(null);
    view2131296996 = null;
    view2131296937.setOnClickListener(null);
    view2131296937 = null;

    this.target = null;
  }
}
