/*
 * Binds SelectChannelActivity's views for ButterKnife. The constructor looks up six required views
 * in source and stores them in the activity. It gives pass and comit click listeners that call
 * onViewClicked, and unbind clears the fields and detaches both listeners. back is bound only as a
 * field with no click listener, so tapping it does nothing.
 */
package com.sylerex.yhsw.Login.actvity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylerex.yhsw.R;

public class SelectChannelActivity_ViewBinding<T extends SelectChannelActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null to mark the bindings as cleared.
   */
  protected T target;

  private View view2131296699;

  private View view2131296389;

  public SelectChannelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the view up and casts it, and it throws if the view is missing
    // or has another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tittletx = Utils.findRequiredViewAsType(source, R.id.tittletx, "field 'tittletx'", TextView.class);
    target.recy1 = Utils.findRequiredViewAsType(source, R.id.recy1, "field 'recy1'", RecyclerView.class);
    target.recyAdd = Utils.findRequiredViewAsType(source, R.id.recy_add, "field 'recyAdd'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.pass, "field 'pass' and method 'onViewClicked'");
    target.pass = Utils.castView(view, R.id.pass, "field 'pass'", TextView.class);
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding a click listener to comit is what lets the comit case of onViewClicked start an
    // upload.
    view = Utils.findRequiredView(source, R.id.comit, "field 'comit' and method 'onViewClicked'");
    target.comit = Utils.castView(view, R.id.comit, "field 'comit'", TextView.class);
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.tittletx = null;
    target.recy1 = null;
    target.recyAdd = null;
    target.pass = null;
    target.comit = null;

    // Detaching both listeners removes the views' references to the activity, which the anonymous
    // listeners hold.
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;

    this.target = null;
  }
}
