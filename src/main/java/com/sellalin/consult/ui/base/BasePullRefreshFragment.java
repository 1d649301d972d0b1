/*
 * Shows a paged list with pull-to-refresh. initView sets up the swipe layout, a vertical
 * RecyclerView with an optional divider, and the subclass adapter with load-more footer and empty
 * view, then loads the first page. Subclasses fetch a page in loadData and report through
 * getCallback(isRefresh). The refresh callback replaces the list and the load-more callback
 * appends to it. setData advances pageIndex and tells the adapter whether more pages remain. If
 * the host is a BaseActivity, its loading dialog is shown before the first load and dismissed by
 * every callback.
 */
package com.sellalin.consult.ui.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.consult.R;
import com.sellalin.consult.callback.ListCallback;
import com.sellalin.consult.presenter.base.ConsultRepository;
import com.sellalin.consult.ui.adapter.EntityAdapter;
import com.sellalin.consult.util.ToastUtil;
import com.sellalin.consult.view.LineDecoration;

import java.util.Collection;
import java.util.List;

public abstract class BasePullRefreshFragment<T, P extends ConsultRepository> extends BaseFragment<P> {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    private EntityAdapter<T> adapter;
    /**
     * This is the next page to request. It is 1-based and restarts from page 1 on a successful refresh.
     */
    private int pageIndex = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (hasItemDecoration()) {
            // The divider is 0.5 wide in the light gray colour fixed here. Only its margins can be
            // overridden.
            mRecyclerView.addItemDecoration(new LineDecoration(getContext(),
                    0.5f, 0xffeeeeee, getDividerStartMargin(), getDividerEndMargin()));
        }
        adapter = createAdapter();
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_empty, null));
        // Fires when the list is scrolled to its end, and requests page pageIndex.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        // Hosts that are not BaseActivity get no loading dialog.
        if (isLoadingDialogEnabled() && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
        refreshData();
    }

    public void refreshData() {
        // Load-more is switched off while a refresh is in flight. Both refresh callbacks switch it
        // back on.
        adapter.setEnableLoadMore(false);
        loadData(true, 1, getPageSize());
    }

    private void loadMore() {
        loadData(false, pageIndex, getPageSize());
    }

    private void setData(boolean isRefresh, List<T> data) {
        // Worked example with a page size of 5. A refresh returns 5 items, so pageIndex becomes 2
        // and the footer stays active. The next load-more requests page 2 and gets 3 items, so
        // pageIndex becomes 3 and 3 < 5 ends loading. An empty load-more still advances pageIndex.
        pageIndex = isRefresh ? 2 : pageIndex + 1;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData((Collection) data);
            }
        }
        if (size < getPageSize()) {//不够一页时没有更多数据
            // Passing isRefresh lets the adapter hide the end footer when even the first page was
            // short.
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pull_refresh;
    }

    protected abstract EntityAdapter<T> createAdapter();

    protected abstract void loadData(final boolean isRefresh, final int curPage, int pageSize);

    /**
     * isRefresh is unboxed here, so it must not be null.
     */
    protected ListCallback<T> getCallback(Boolean isRefresh) {
        return isRefresh ? refreshCallback : loadMoreCallback;
    }

    public boolean hasItemDecoration() {
        return true;
    }

    public int getDividerStartMargin() {
        return 0;
    }

    public int getDividerEndMargin() {
        return 0;
    }

    /**
     * Serves both as the requested page size and as the threshold below which no more pages are
     * expected.
     */
    public int getPageSize() {
        return 5;
    }

    public boolean isLoadingDialogEnabled() {
        return true;
    }


    private ListCallback<T> refreshCallback = new ListCallback<T>() {
        @Override
        public void onList(List<T> result) {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).dismissLoadingDialog();
            }
            setData(true, result);
            adapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onError(String errorMsg) {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).dismissLoadingDialog();
            }
            // A failed refresh keeps the current items and leaves pageIndex unchanged.
            adapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            ToastUtil.showToast(getActivity(), errorMsg);
        }
    };

    private ListCallback loadMoreCallback = new ListCallback<T>() {
        @Override
        public void onList(List<T> result) {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).dismissLoadingDialog();
            }
            setData(false, result);
        }

        @Override
        public void onError(String errorMsg) {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).dismissLoadingDialog();
            }
            // pageIndex is not advanced, so a retry requests the same page again.
            adapter.loadMoreFail();
        }
    };
}
