/*
 * Binds BasePullRefreshFragment's list and swipe-layout fields to views in the given source by id.
 * Binding fails if either view is missing or has the wrong type. unbind nulls both fields and
 * clears the target, so a second unbind throws.
 */
package com.sellalin.consult.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellalin.consult.R;

public class BasePullRefreshFragment_ViewBinding implements Unbinder {
  private BasePullRefreshFragment target;

  @UiThread
  public BasePullRefreshFragment_ViewBinding(BasePullRefreshFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePullRefreshFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
