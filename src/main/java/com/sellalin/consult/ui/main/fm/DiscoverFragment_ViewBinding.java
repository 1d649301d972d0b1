/*
 * Binds DiscoverFragment's four annotated fields to views found by id in the inflated layout, and
 * sets them back to null on unbind. There is no parent binding and no click listener, so unbind
 * only clears fields, and a second call throws.
 */
package com.sellalin.consult.ui.main.fm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellalin.consult.R;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  @UiThread
  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lyTitleRight = Utils.findRequiredViewAsType(source, R.id.ly_title_right, "field 'lyTitleRight'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.vLayoutTitle = Utils.findRequiredViewAsType(source, R.id.v_layout_title, "field 'vLayoutTitle'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lyTitleRight = null;
    target.recyclerView = null;
    target.vLayoutTitle = null;
  }
}
