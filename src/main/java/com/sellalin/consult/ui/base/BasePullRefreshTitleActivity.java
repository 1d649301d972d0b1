/*
 * Gives titled activities a paged pull-to-refresh list. initView wires the swipe layout, a
 * vertical RecyclerView with a configurable divider, and the subclass adapter with load-more
 * footer and empty view. It then shows the loading dialog and loads page 1. Subclasses fetch pages
 * in loadData and report through getCallback(isRefresh). The refresh callback replaces the data,
 * the load-more callback appends, and setData tracks the next page. Helpers expose the adapter and
 * list and can inflate item views for them.
 */
package com.sellalin.consult.ui.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalin.consult.R;
import com.sellalin.consult.callback.ListCallback;
import com.sellalin.consult.presenter.base.ConsultRepository;
import com.sellalin.consult.ui.adapter.EntityAdapter;
import com.sellalin.consult.util.ToastUtil;
import com.sellalin.consult.view.LineDecoration;

import java.util.Collection;
import java.util.List;

public abstract class BasePullRefreshTitleActivity<T, P extends ConsultRepository> extends BaseTitleActivity<P> {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    private EntityAdapter<T> adapter;
    private int pageIndex = 1;

    public void addItemTouchListener(OnItemClickListener onItemTouchListener) {
        mRecyclerView.addOnItemTouchListener(onItemTouchListener);
    }

    public View inflateItemView(int layoutRes) {
        // Inflates against the list's parent without attaching, so the XML layout parameters are
        // resolved. This suits header or footer views.
        return getLayoutInflater().inflate(layoutRes, (ViewGroup) mRecyclerView.getParent(), false);
    }

    public EntityAdapter<T> getAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (hasItemDecoration()) {
            mRecyclerView.addItemDecoration(new LineDecoration(this,
                    getDividerWidth(), getDividerColor(), getDividerStartMargin(), getDividerEndMargin()));
        }
        adapter = createAdapter();
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_custom_empty, null));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        // The dialog is dismissed only by the refresh callbacks, never by load-more.
        showLoadingDialog();
        refreshData();
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_with_pull_to_refresh;
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of going through BaseActivity.onBackPressed, so the overlay
        // check there does not block closing.
        finish();
    }

    public void refreshData() {
        // Stops load-more from firing while the refresh runs. Both refresh callbacks turn it back
        // on.
        adapter.setEnableLoadMore(false);
        loadData(true, 1, getPageSize());
    }

    private void loadMore() {
        loadData(false, pageIndex, getPageSize());
    }

    private void setData(boolean isRefresh, List<T> data) {
        // A refresh resets pageIndex to 1 and then increments it to 2. For example, with a page
        // size of 5, 5 items keep loading enabled, while 4 items end it with the footer hidden.
        if (isRefresh) {
            pageIndex = 1;
        }
        pageIndex++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData((Collection) data);
            }
        }
        // Each load-more also increments pageIndex, even when it returns no items.
        if (size < getPageSize()) {//不够一页时没有更多数据
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    public int getDividerStartMargin() {
        return 0;
    }

    public int getDividerEndMargin() {
        return 0;
    }

    public boolean hasItemDecoration() {
        return true;
    }

    /**
     * Defaults to the divider colour resource. Subclasses can override it together with
     * getDividerWidth.
     */
    public int getDividerColor() {
        return ContextCompat.getColor(this, R.color.divider);
    }

    public float getDividerWidth() {
        return 0.5f;
    }

    protected abstract EntityAdapter<T> createAdapter();

    protected abstract void loadData(final boolean isRefresh, final int curPage, int pageSize);

    protected ListCallback<T> getCallback(Boolean isRefresh) {
        return isRefresh ? refreshCallback : loadMoreCallback;
    }

    /**
     * Used both as the request size and as the "full page" threshold in setData.
     */
    public int getPageSize() {
        return 5;
    }

    private ListCallback<T> refreshCallback = new ListCallback<T>() {
        @Override
        public void onList(List<T> result) {
            dismissLoadingDialog();
            setData(true, result);
            adapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onError(String errorMsg) {
            dismissLoadingDialog();
            // A failed refresh leaves the current items and pageIndex untouched.
            adapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            ToastUtil.showErrorToast(BasePullRefreshTitleActivity.this, errorMsg);
        }
    };

    /**
     * Load-more results never touch the dialog or the refresh spinner.
     */
    private ListCallback loadMoreCallback = new ListCallback<T>() {
        @Override
        public void onList(List<T> result) {
            setData(false, result);
        }

        @Override
        public void onError(String errorMsg) {
            // pageIndex stays the same, so the next load-more retries the same page.
            adapter.loadMoreFail();
        }
    };
}
