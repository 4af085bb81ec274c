/*
 * Connects an OtherUserActivity's view fields to the views in its inflated layout and sends clicks
 * on the back and head views to the activity's onViewClicked. The constructor looks up each view
 * by id and throws if a view is missing or has the wrong type. It also keeps the two clickable
 * views in its own fields so that unbind can detach their listeners later. unbind clears every
 * field the constructor set and may be called only once.
 */
package com.sylerex.yhsw.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shehuan.niv.NiceImageView;
import com.sylerex.yhsw.R;

public class OtherUserActivity_ViewBinding<T extends OtherUserActivity> implements Unbinder {
  /**
   * Held until unbind, which sets it to null; that null is how a second unbind call is detected.
   */
  protected T target;

  private View view2131230797;

  private View view2131230899;

  public OtherUserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230797 = view;
    // The debouncing listener drops further taps until the current click has been handled, so a
    // fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tittletx = Utils.findRequiredViewAsType(source, R.id.tittletx, "field 'tittletx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", NiceImageView.class);
    view2131230899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.power = Utils.findRequiredViewAsType(source, R.id.power, "field 'power'", TextView.class);
    target.spce = Utils.findRequiredViewAsType(source, R.id.spce, "field 'spce'", TextView.class);
    target.caseS = Utils.findRequiredViewAsType(source, R.id.case_s, "field 'caseS'", TextView.class);
    target.linev = Utils.findRequiredView(source, R.id.linev, "field 'linev'");
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.back = null;
    target.tittletx = null;
    target.head = null;
    target.name = null;
    target.power = null;
    target.spce = null;
    target.caseS = null;
    target.linev = null;
    target.scroll = null;

    // Listeners are removed through the stored view references, because the target's back and head
    // fields were nulled just above and can no longer reach these views.
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131230899.setOnClickListener(null);
    view2131230899 = null;

    this.target = null;
  }
}
