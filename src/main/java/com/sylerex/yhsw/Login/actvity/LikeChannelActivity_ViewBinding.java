/*
 * Binds LikeChannelActivity's views for ButterKnife. The constructor looks up each required view
 * in source, stores it in the activity's field, and gives back and pass click listeners that call
 * onViewClicked; unbind reverses all of this. comit gets no click listener here, so in this
 * activity only back and pass reach onViewClicked. The two clickable views are kept in fields so
 * that unbind can detach their listeners.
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

public class LikeChannelActivity_ViewBinding<T extends LikeChannelActivity> implements Unbinder {
  /**
   * Activity whose fields are set; unbind sets it to null.
   */
  protected T target;

  private View view2131296338;

  private View view2131296699;

  public LikeChannelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296338 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes right after another, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tittletx = Utils.findRequiredViewAsType(source, R.id.tittletx, "field 'tittletx'", TextView.class);
    target.recy1 = Utils.findRequiredViewAsType(source, R.id.recy1, "field 'recy1'", RecyclerView.class);
    target.recyAdd = Utils.findRequiredViewAsType(source, R.id.recy_add, "field 'recyAdd'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pass, "field 'pass' and method 'onViewClicked'");
    target.pass = Utils.castView(view, R.id.pass, "field 'pass'", TextView.class);
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.comit = Utils.findRequiredViewAsType(source, R.id.comit, "field 'comit'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.tittletx = null;
    target.recy1 = null;
    target.recyAdd = null;
    target.pass = null;
    target.comit = null;

    // Detaching the listeners removes the views' references to the activity, which the anonymous
    // listeners hold.
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;

    this.target = null;
  }
}
