/*
 * Binds rv_list into LearnContentFragment's mRecyclerView when constructed and clears it on
 * unbind. Because the first unbind nulls target, a second one throws IllegalStateException.
 */
package com.sellalin.consult.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellalin.consult.R;

public class LearnContentFragment_ViewBinding implements Unbinder {
  private LearnContentFragment target;

  @UiThread
  public LearnContentFragment_ViewBinding(LearnContentFragment target, View source) {
    this.target = target;

    // Throws if the layout has no rv_list of RecyclerView type, so the layout and this field must
    // stay in step.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
