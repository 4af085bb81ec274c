/*
 * Connects a FlowDetailsActivity's view fields to views found under a source view and sends clicks
 * on back, shuaxin and wh to the activity's onViewClicked(View). The constructor looks up each
 * view through ButterKnife's Utils, which throws if a required view is missing or has the wrong
 * type. It keeps the three clickable views in its own fields so unbind can later detach their
 * listeners. unbind nulls every field it filled, removes those listeners and drops the target, and
 * a second call throws.
 */
package com.sylerex.yhsw.userinfor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylerex.yhsw.R;

public class FlowDetailsActivity_ViewBinding<T extends FlowDetailsActivity> implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * This field and the two below keep the back, shuaxin and wh views so that unbind can still
   * reach them after the target's own fields are nulled.
   */
  private View view2131296338;

  private View view2131296790;

  private View view2131296971;

  public FlowDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296338 = view;
    // DebouncingOnClickListener forwards to doClick and drops repeat clicks fired in quick
    // succession. All three clickable views share one handler, so onViewClicked has to tell them
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shuaxin, "field 'shuaxin' and method 'onViewClicked'");
    target.shuaxin = Utils.castView(view, R.id.shuaxin, "field 'shuaxin'", ImageView.class);
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views get no listener, so they are only looked up and cast, and none of them is kept
    // for unbind.
    target.tittleLl = Utils.findRequiredViewAsType(source, R.id.tittle_ll, "field 'tittleLl'", LinearLayout.class);
    target.showCount = Utils.findRequiredViewAsType(source, R.id.showCount, "field 'showCount'", TextView.class);
    target.yesterdayShowCount = Utils.findRequiredViewAsType(source, R.id.yesterdayShowCount, "field 'yesterdayShowCount'", TextView.class);
    target.browerCount = Utils.findRequiredViewAsType(source, R.id.browerCount, "field 'browerCount'", TextView.class);
    target.yesterdayBrowerCount = Utils.findRequiredViewAsType(source, R.id.yesterdayBrowerCount, "field 'yesterdayBrowerCount'", TextView.class);
    target.clickRate = Utils.findRequiredViewAsType(source, R.id.clickRate, "field 'clickRate'", TextView.class);
    target.yesterdayClick = Utils.findRequiredViewAsType(source, R.id.yesterdayClick, "field 'yesterdayClick'", TextView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.commentCount, "field 'commentCount'", TextView.class);
    target.praiseCount = Utils.findRequiredViewAsType(source, R.id.praiseCount, "field 'praiseCount'", TextView.class);
    target.shareCount = Utils.findRequiredViewAsType(source, R.id.shareCount, "field 'shareCount'", TextView.class);
    target.collectionCount = Utils.findRequiredViewAsType(source, R.id.collectionCount, "field 'collectionCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wh, "field 'wh' and method 'onViewClicked'");
    target.wh = Utils.castView(view, R.id.wh, "field 'wh'", ImageView.class);
    view2131296971 = view;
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
    // On a second unbind, target is already null, so this throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.back = null;
    target.shuaxin = null;
    target.tittleLl = null;
    target.showCount = null;
    target.yesterdayShowCount = null;
    target.browerCount = null;
    target.yesterdayBrowerCount = null;
    target.clickRate = null;
    target.yesterdayClick = null;
    target.commentCount = null;
    target.praiseCount = null;
    target.shareCount = null;
    target.collectionCount = null;
    target.wh = null;

    // The kept views are used here because the target's fields were nulled above; removing each
    // listener drops its reference to the target.
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296971.setOnClickListener(null);
    view2131296971 = null;

    this.target = null;
  }
}
