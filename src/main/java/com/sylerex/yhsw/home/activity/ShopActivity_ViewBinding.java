/*
 * Binds ShopActivity's ten view fields to layout views by id and forwards clicks on head and back
 * to the activity's onViewClicked. Lookups throw when a view is missing or has the wrong type, so
 * any layout change must keep every id used here. The clickable views are also kept in
 * view2131230899 and view2131230797, so unbind can detach their listeners after clearing the
 * activity's fields.
 */
package com.sylerex.yhsw.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylerex.yhsw.R;

public class ShopActivity_ViewBinding<T extends ShopActivity> implements Unbinder {
  protected T target;

  private View view2131230899;

  private View view2131230797;

  public ShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", ImageView.class);
    view2131230899 = view;
    // Debouncing drops repeat taps until the current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tittletx = Utils.findRequiredViewAsType(source, R.id.tittletx, "field 'tittletx'", TextView.class);
    // linev is bound as a plain View, so no type check applies to it.
    target.linev = Utils.findRequiredView(source, R.id.linev, "field 'linev'");
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.spce = Utils.findRequiredViewAsType(source, R.id.spce, "field 'spce'", TextView.class);
    target.shop = Utils.findRequiredViewAsType(source, R.id.shop, "field 'shop'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    // back is looked up last, but the order of lookups does not matter, because each lookup is
    // independent and reads from the same source view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230797 = view;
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
    // Throws on a second call, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.head = null;
    target.name = null;
    target.tittletx = null;
    target.linev = null;
    target.email = null;
    target.phone = null;
    target.spce = null;
    target.shop = null;
    target.scroll = null;
    target.back = null;

    // Listeners are detached through the stored views, since the activity's head and back fields
    // are already null at this point.
    view2131230899.setOnClickListener(null);
    view2131230899 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;

    this.target = null;
  }
}
