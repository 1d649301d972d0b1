// Stand-in for the BaseRecyclerViewAdapterHelper 2.x library (not served): only the members this app calls.
package com.chad.library.adapter.base.loadmore;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The load-more footer: a layout with a loading view, a fail view and an end view, one of which is
 * shown for the current status. Subclasses give getLayoutId, getLoadingViewId, getLoadFailViewId
 * and getLoadEndViewId.
 */
public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int loadMoreStatus = STATUS_DEFAULT;
    private boolean loadEndGone;

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();

    public void setLoadMoreStatus(int status) {
        loadMoreStatus = status;
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public void setLoadMoreEndGone(boolean gone) {
        loadEndGone = gone;
    }

    public boolean isLoadEndGone() {
        return loadEndGone;
    }

    /**
     * Shows the view of the current status; the idle footer shows none.
     */
    public void convert(BaseViewHolder holder) {
        holder.setGone(getLoadingViewId(), loadMoreStatus == STATUS_LOADING);
        holder.setGone(getLoadFailViewId(), loadMoreStatus == STATUS_FAIL);
        holder.setGone(getLoadEndViewId(), loadMoreStatus == STATUS_END);
    }
}
