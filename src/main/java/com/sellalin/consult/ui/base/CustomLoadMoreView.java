/*
 * Points the adapter library's load-more footer at a custom layout and at the ids of its loading,
 * failed and end-of-list views.
 */
package com.sellalin.consult.ui.base;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.sellalin.consult.R;

public class CustomLoadMoreView extends LoadMoreView {

  @Override
  public int getLayoutId() {
    return R.layout.layout_custom_load_more;
  }

  @Override
  protected int getLoadingViewId() {
    return R.id.ll_loading;
  }

  @Override
  protected int getLoadFailViewId() {
    return R.id.fl_load_failed;
  }

  @Override
  protected int getLoadEndViewId() {
    return R.id.fl_load_end;
  }
}
