/*
 * ButterKnife binding for LearnContentActivity. The constructor looks up the title text view and
 * routes clicks on the close container to close(). unbind releases both, and a second unbind call
 * throws because target is already null.
 */
package com.sellalin.consult.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.consult.R;

public class LearnContentActivity_ViewBinding implements Unbinder {
  private LearnContentActivity target;

  private View closeView;

  @UiThread
  public LearnContentActivity_ViewBinding(final LearnContentActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_left_close, "method 'close'");
    closeView = view;
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // handled, so close() does not run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnContentActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
