/*
 * Binds SystemMessageActivity's back, title, content and time views, and sends back-button clicks
 * to onViewClicked, which finishes the activity. The constructor fills the fields from the source
 * view, and unbind reverses this once, nulling the fields and detaching the click listener.
 */
package com.sylerex.yhsw.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylerex.yhsw.R;

public class SystemMessageActivity_ViewBinding<T extends SystemMessageActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view2131296338;

  public SystemMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296338 = view;
    // The debouncing listener ignores quick repeat taps on back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tittletx = Utils.findRequiredViewAsType(source, R.id.tittletx, "field 'tittletx'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if bindings were already cleared, so unbind runs at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.tittletx = null;
    target.content = null;
    target.time = null;

    view2131296338.setOnClickListener(null);
    view2131296338 = null;

    this.target = null;
  }
}
