/*
 * Finds the title bar views in a root view, assigns them to a BaseTitleActivity's fields, and
 * sends clicks on the left close area and the right slot to finishActivity and rightClick. Every
 * lookup is required, so a layout missing any of these ids fails when binding. unbind nulls every
 * field and detaches both click listeners. It may run only once, and the subclass binding calls it
 * last.
 */
package com.sellalin.consult.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.consult.R;

public class BaseTitleActivity_ViewBinding implements Unbinder {
  private BaseTitleActivity target;

  /**
   * Kept so that unbind can remove this view's click listener.
   */
  private View leftCloseView2131296966;

  private View rightLayoutView2131296978;

  @UiThread
  public BaseTitleActivity_ViewBinding(final BaseTitleActivity target, View source) {
    this.target = target;

    View view;
    target.vTitleLayout = Utils.findRequiredView(source, R.id.v_title_layout, "field 'vTitleLayout'");
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_left_close, "field 'vLeft' and method 'finishActivity'");
    target.vLeft = view;
    leftCloseView2131296966 = view;
    // The debouncing listener drops rapid repeat clicks before passing the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_title_right, "field 'lyTitleRight' and method 'rightClick'");
    // The same view serves as both the field and the click source; castView checks that it is a
    // ViewGroup.
    target.lyTitleRight = Utils.castView(view, R.id.ly_title_right, "field 'lyTitleRight'", ViewGroup.class);
    rightLayoutView2131296978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightClick(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.vTitleDivider = Utils.findRequiredView(source, R.id.v_title_divider, "field 'vTitleDivider'");
  }

  @CallSuper
  @Override
  public void unbind() {
    BaseTitleActivity target = this.target;
    // A second call throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleLayout = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.vLeft = null;
    target.lyTitleRight = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitleDivider = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity.
    leftCloseView2131296966.setOnClickListener(null);
    leftCloseView2131296966 = null;
    rightLayoutView2131296978.setOnClickListener(null);
    rightLayoutView2131296978 = null;
  }
}
