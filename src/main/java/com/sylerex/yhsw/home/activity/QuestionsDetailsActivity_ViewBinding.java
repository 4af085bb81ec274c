/*
 * Fills QuestionsDetailsActivity's view fields from the layout and sends clicks on back and jgz to
 * its onViewClicked, which holds their handling. Each lookup throws if the id is absent or the
 * view has another type, so the layout must contain all eight views. The two clickable views are
 * also kept in fields here, so unbind can remove their listeners after nulling the activity's
 * fields. unbind fails on a second call.
 */
package com.sylerex.yhsw.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shehuan.niv.NiceImageView;
import com.sylerex.yhsw.R;

public class QuestionsDetailsActivity_ViewBinding<T extends QuestionsDetailsActivity> implements Unbinder {
  protected T target;

  private View view2131230797;

  private View view2131230927;

  public QuestionsDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // back is a TextView in this screen, unlike the ImageView back of the other screens, so the
    // cast fails if the layout holds another view type under this id.
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view2131230797 = view;
    // Repeat taps are dropped until the current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tittletx = Utils.findRequiredViewAsType(source, R.id.tittletx, "field 'tittletx'", TextView.class);
    target.quetx = Utils.findRequiredViewAsType(source, R.id.quetx, "field 'quetx'", TextView.class);
    target.quetx2 = Utils.findRequiredViewAsType(source, R.id.quetx2, "field 'quetx2'", TextView.class);
    target.answerTx = Utils.findRequiredViewAsType(source, R.id.answer_tx, "field 'answerTx'", TextView.class);
    // jgz gets both a field and a click listener, so onViewClicked can restyle it through the
    // field when it is tapped.
    view = Utils.findRequiredView(source, R.id.jgz, "field 'jgz' and method 'onViewClicked'");
    target.jgz = Utils.castView(view, R.id.jgz, "field 'jgz'", TextView.class);
    view2131230927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.qHead = Utils.findRequiredViewAsType(source, R.id.q_head, "field 'qHead'", NiceImageView.class);
    target.aHaed = Utils.findRequiredViewAsType(source, R.id.a_haed, "field 'aHaed'", NiceImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.back = null;
    target.tittletx = null;
    target.quetx = null;
    target.quetx2 = null;
    target.answerTx = null;
    target.jgz = null;
    target.qHead = null;
    target.aHaed = null;

    // The stored views are used here, because the activity's back and jgz fields were cleared just
    // above.
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131230927.setOnClickListener(null);
    view2131230927 = null;

    this.target = null;
  }
}
