/*
 * Attaches TaxConsultActivity's back image and tittletx text view from the given source hierarchy
 * and sends clicks on either one to target.onViewClicked(View). The listeners are debounced.
 * unbind undoes the binding: it clears the fields, detaches both listeners and drops the target.
 */
package com.sylerex.yhsw.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylerex.yhsw.R;

public class TaxConsultActivity_ViewBinding<T extends TaxConsultActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View tittletxView;

  public TaxConsultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted description is what that error
    // names.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // The raw view is kept so unbind can remove the listener after the target's field is nulled.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tittletx, "field 'tittletx' and method 'onViewClicked'");
    target.tittletx = Utils.castView(view, R.id.tittletx, "field 'tittletx'", TextView.class);
    tittletxView = view;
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
    // A second unbind call fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.tittletx = null;

    backView.setOnClickListener(null);
    backView = null;
    tittletxView.setOnClickListener(null);
    tittletxView = null;

    this.target = null;
  }
}
