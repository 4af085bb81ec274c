/*
 * Fills LikeSelectChannelActivity's six view fields from a source view and sends clicks on pass
 * and comit to its onViewClicked(View). unbind undoes this and may run only once.
 */
package com.sylerex.yhsw.userinfor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylerex.yhsw.R;

public class LikeSelectChannelActivity_ViewBinding<T extends LikeSelectChannelActivity> implements Unbinder {
  protected T target;

  /**
   * This field and the one below keep the pass and comit views so that unbind can remove the
   * listeners the constructor sets.
   */
  private View view2131296699;

  private View view2131296389;

  public LikeSelectChannelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // back, tittletx and both RecyclerViews get no listener here; only pass and comit are wired to
    // onViewClicked.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tittletx = Utils.findRequiredViewAsType(source, R.id.tittletx, "field 'tittletx'", TextView.class);
    target.recy1 = Utils.findRequiredViewAsType(source, R.id.recy1, "field 'recy1'", RecyclerView.class);
    target.recyAdd = Utils.findRequiredViewAsType(source, R.id.recy_add, "field 'recyAdd'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pass, "field 'pass' and method 'onViewClicked'");
    target.pass = Utils.castView(view, R.id.pass, "field 'pass'", TextView.class);
    view2131296699 = view;
    // Both listeners call the same onViewClicked, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.comit, "field 'comit' and method 'onViewClicked'");
    target.comit = Utils.castView(view, R.id.comit, "field 'comit'", TextView.class);
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.back = null;
    target.tittletx = null;
    target.recy1 = null;
    target.recyAdd = null;
    target.pass = null;
    target.comit = null;

    // The listeners are removed through the kept views, since the target's pass and comit fields
    // are already null.
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;

    this.target = null;
  }
}
