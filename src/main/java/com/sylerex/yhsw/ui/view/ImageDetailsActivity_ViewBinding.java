/*
 * Binds the pager and the indicator container of ImageDetailsActivity from the inflated layout by
 * id, throwing if either view is missing or of the wrong type; unbind clears both fields and
 * throws IllegalStateException on a second call.
 */
package com.sylerex.yhsw.ui.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerex.yhsw.R;

public class ImageDetailsActivity_ViewBinding<T extends ImageDetailsActivity> implements Unbinder {
  protected T target;

  public ImageDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.vpImageDetail = Utils.findRequiredViewAsType(source, R.id.vp_imageDetail, "field 'vpImageDetail'", HackyViewPager.class);
    target.llGuideGroup = Utils.findRequiredViewAsType(source, R.id.llGuideGroup, "field 'llGuideGroup'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.vpImageDetail = null;
    target.llGuideGroup = null;

    this.target = null;
  }
}
