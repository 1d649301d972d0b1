// Stand-in for the BaseRecyclerViewAdapterHelper 2.x library (not served): only the members this app calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of T. Rows in adapter order: an optional header row (a vertical
 * LinearLayout holding every header view), the data rows, and the load-more footer. When the data
 * is empty and an empty view is set, the empty view is shown instead (after the header if
 * setHeaderAndEmpty(true)). Positions handed to listeners are data positions (adapter position
 * minus the header row).
 * <p>
 * K must be BaseViewHolder itself: rows are created as BaseViewHolder.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int DATA_VIEW = 0;
    private static final int HEADER_VIEW = 0x00000111;
    private static final int LOADING_VIEW = 0x00000222;
    private static final int EMPTY_VIEW = 0x00000555;

    private final int layoutResId;
    private List<T> data;
    private RecyclerView recyclerView;

    private LinearLayout headerLayout;
    private View emptyView;
    private boolean headerAndEmpty;

    private LoadMoreView loadMoreView;
    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled;
    private boolean nextLoadEnabled;
    private boolean loading;

    private OnItemChildClickListener onItemChildClickListener;
    /** The context of the RecyclerView the rows are created in (subclasses start screens with it). */
    protected Context mContext;

    /**
     * RequestLoadMoreListener: onLoadMoreRequested is called when the list end is reached.
     */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /**
     * Fills one data row.
     */
    protected abstract void convert(K helper, T item);

    // ---- data ----

    /**
     * getData: the live backing list.
     */
    public List<T> getData() {
        return data;
    }

    /**
     * setNewData: replaces the list and resets the load-more state.
     */
    public void setNewData(List<T> newData) {
        data = newData == null ? new ArrayList<T>() : newData;
        if (loadMoreListener != null) {
            loadMoreEnabled = true;
            nextLoadEnabled = true;
            loading = false;
            if (loadMoreView != null) {
                loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * addData: appends to the list.
     */
    public void addData(Collection<? extends T> newData) {
        boolean wasEmptyShown = isEmptyShown();
        int start = data.size();
        data.addAll(newData);
        if (wasEmptyShown) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(getHeaderLayoutCount() + start, newData.size());
        }
    }

    /**
     * getItem: the data item at this data position, or null when out of range.
     */
    public T getItem(int position) {
        if (position >= 0 && position < data.size()) {
            return data.get(position);
        }
        return null;
    }

    /**
     * getRecyclerView: the RecyclerView this adapter is attached to, or null.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    // ---- header and empty view ----

    /**
     * getHeaderLayoutCount: 1 when there is a header row, else 0.
     */
    public int getHeaderLayoutCount() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    /**
     * addHeaderView: appends a view to the header row. Returns its index there.
     */
    public int addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        detach(header);
        headerLayout.addView(header);
        if (headerLayout.getChildCount() == 1) {
            if (isEmptyShown()) {
                notifyDataSetChanged();
            } else {
                notifyItemInserted(0);
            }
        }
        return headerLayout.getChildCount() - 1;
    }

    /**
     * setHeaderView: puts this view first in the header row, replacing the one there.
     */
    public int setHeaderView(View header) {
        if (headerLayout == null || headerLayout.getChildCount() == 0) {
            return addHeaderView(header);
        }
        if (headerLayout.getChildAt(0) != header) {
            headerLayout.removeViewAt(0);
            detach(header);
            headerLayout.addView(header, 0);
        }
        return 0;
    }

    /**
     * setHeaderAndEmpty: keep the header row shown while the empty view is shown.
     */
    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
        headerAndEmpty = isHeadAndEmpty;
        notifyDataSetChanged();
    }

    /**
     * setEmptyView: shown in place of the rows while the data is empty.
     */
    public void setEmptyView(View view) {
        emptyView = view;
        notifyDataSetChanged();
    }

    private boolean isEmptyShown() {
        return emptyView != null && data.isEmpty();
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    // ---- load more ----

    /**
     * setLoadMoreView: the footer shown while more pages can load.
     */
    public void setLoadMoreView(LoadMoreView view) {
        loadMoreView = view;
    }

    /**
     * setOnLoadMoreListener: enables load-more; the listener is called when the end is reached.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        loadMoreEnabled = true;
        nextLoadEnabled = true;
        loading = false;
        if (recyclerView != null) {
            this.recyclerView = recyclerView;
        }
    }

    /**
     * setEnableLoadMore: shows or removes the footer and turns the callbacks on or off.
     */
    public void setEnableLoadMore(boolean enable) {
        int oldCount = getLoadMoreViewCount();
        loadMoreEnabled = enable;
        int newCount = getLoadMoreViewCount();
        if (oldCount == 1 && newCount == 0) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else if (oldCount == 0 && newCount == 1) {
            loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
            notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    /**
     * loadMoreComplete: this page is in; more may come.
     */
    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        loading = false;
        nextLoadEnabled = true;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /**
     * loadMoreEnd: no more pages. gone=true removes the footer, else it shows the end view.
     */
    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        int position = getLoadMoreViewPosition();
        loading = false;
        nextLoadEnabled = false;
        loadMoreView.setLoadMoreEndGone(gone);
        if (gone) {
            notifyItemRemoved(position);
        } else {
            loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
            notifyItemChanged(position);
        }
    }

    /**
     * loadMoreFail: the footer shows the fail view; tapping it asks again.
     */
    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        loading = false;
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    private int getLoadMoreViewCount() {
        if (loadMoreListener == null || loadMoreView == null || !loadMoreEnabled) {
            return 0;
        }
        if (!nextLoadEnabled && loadMoreView.isLoadEndGone()) {
            return 0;
        }
        if (data.isEmpty()) {
            return 0;
        }
        return 1;
    }

    private int getLoadMoreViewPosition() {
        return getHeaderLayoutCount() + data.size();
    }

    /**
     * Called on each bind: binding the last data row or the footer while the footer is idle asks
     * for the next page (posted, so the adapter is not changed during layout).
     */
    private void autoLoadMore(int position) {
        if (getLoadMoreViewCount() == 0 || position < getItemCount() - 2) {
            return;
        }
        if (loadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) {
            return;
        }
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        if (loading) {
            return;
        }
        loading = true;
        Runnable request = new Runnable() {
            @Override
            public void run() {
                if (getLoadMoreViewCount() == 1) {
                    notifyItemChanged(getLoadMoreViewPosition());
                }
                loadMoreListener.onLoadMoreRequested();
            }
        };
        if (recyclerView != null) {
            recyclerView.post(request);
        } else {
            request.run();
        }
    }

    // ---- child clicks ----

    /**
     * setOnItemChildClickListener: gets taps on views registered with
     * helper.addOnClickListener(id).
     */
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (this.recyclerView == null) {
            this.recyclerView = recyclerView;
        }
    }

    @Override
    public int getItemCount() {
        if (isEmptyShown()) {
            return (headerAndEmpty ? getHeaderLayoutCount() : 0) + 1;
        }
        return getHeaderLayoutCount() + data.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyShown()) {
            return headerAndEmpty && getHeaderLayoutCount() == 1 && position == 0 ? HEADER_VIEW : EMPTY_VIEW;
        }
        if (position < getHeaderLayoutCount()) {
            return HEADER_VIEW;
        }
        return position - getHeaderLayoutCount() < data.size() ? DATA_VIEW : LOADING_VIEW;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        switch (viewType) {
            case HEADER_VIEW:
                detach(headerLayout);
                view = headerLayout;
                break;
            case EMPTY_VIEW:
                FrameLayout emptyLayout = new FrameLayout(parent.getContext());
                ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
                int height = lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.height;
                emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                detach(emptyView);
                emptyLayout.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                view = emptyLayout;
                break;
            case LOADING_VIEW:
                view = LayoutInflater.from(parent.getContext()).inflate(loadMoreView.getLayoutId(), parent, false);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on the fail view asks again: the rebind of the idle footer
                        // requests the page.
                        if (loadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                            loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                            notifyItemChanged(getLoadMoreViewPosition());
                        }
                    }
                });
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
                break;
        }
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.setAdapter(this);
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        autoLoadMore(position);
        switch (holder.getItemViewType()) {
            case DATA_VIEW:
                convert(holder, data.get(position - getHeaderLayoutCount()));
                break;
            case LOADING_VIEW:
                loadMoreView.convert(holder);
                break;
            default:
                break;
        }
    }
}
