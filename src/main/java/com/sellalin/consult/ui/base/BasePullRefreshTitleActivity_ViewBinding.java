/*
 * Binds the list's RecyclerView and its SwipeRefreshLayout from the layout onto a pull-refresh
 * title activity, after the superclass has bound the title bar views. unbind nulls these two
 * fields first and then hands off to the parent unbind.
 */
package com.sellalin.consult.ui.base;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.sellalin.consult.R;

public class BasePullRefreshTitleActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private BasePullRefreshTitleActivity target2;

  @UiThread
  public BasePullRefreshTitleActivity_ViewBinding(BasePullRefreshTitleActivity target, View source) {
    super(target, source);

    this.target2 = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BasePullRefreshTitleActivity target = target2;
    // A second unbind throws, because target2 is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target2 = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    super.unbind();
  }
}
