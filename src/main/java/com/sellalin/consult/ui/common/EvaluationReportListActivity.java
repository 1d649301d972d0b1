/*
 * Lists evaluation reports with pull-to-refresh, paging and keyword search, and opens a report's
 * detail screen on tap. The base class drives paging through loadData, which asks the presenter
 * for reports of type "1" filtered by the current keyword. refreshData is called from three
 * places: a changed search, a RESULT_OK return from the detail screen, and resuming after the
 * create flow was started. The bottom bar with the create and delete buttons is shown only to
 * users who are not evaluators.
 */
package com.sellalin.consult.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.consult.R;
import com.sellalin.consult.presenter.ReportPresenter;
import com.sellalin.consult.data.model.Report;
import com.sellalin.consult.ui.adapter.EntityAdapter;
import com.sellalin.consult.ui.adapter.ReportAdapter;
import com.sellalin.consult.ui.base.BasePullRefreshTitleActivity;
import com.sellalin.consult.util.ToastUtil;
import com.sellalin.consult.view.SearchBar;

/**
 * 评估结果列表页
 */
public class EvaluationReportListActivity extends BasePullRefreshTitleActivity<Report, ReportPresenter> {

    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;

    @BindView(R.id.tv_create)
    TextView tvCreate;

    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Null means no filter. onSearch compares against it so that repeating the same search does
     * not reload.
     */
    private String keyword;
    /**
     * Set when the create flow starts, so onResume reloads the list after the user comes back.
     */
    private boolean pendingRefresh = false;
    /**
     * While false, the delete button returns at once.
     */
    private boolean inDeleteMode = false;

    @Override
    public int getContentView() {
        return R.layout.activity_evaluation;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.evaluation));

        // Non-evaluators see the create button. The delete button is INVISIBLE rather than GONE,
        // so it still takes up its place in the bar.
        if (!mPresenter.isEvaluatorUser()) {
            tvCreate.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.INVISIBLE);

            flBottom.setVisibility(View.VISIBLE);
        } else {
            flBottom.setVisibility(View.GONE);
        }

        super.initView(savedInstanceState);

        SearchBar searchBar = findViewById(R.id.v_search_bar);
        searchBar.setOnSearchListener(new SearchBar.SearchListener() {
            @Override
            public void onSearch(String keyword) {
                // Two nulls or equal strings count as no change, so searching "abc" twice reloads
                // only once. Any other keyword is stored and the list is refreshed.
                if ((EvaluationReportListActivity.this.keyword == null && keyword == null)
                ||(EvaluationReportListActivity.this.keyword != null && EvaluationReportListActivity.this.keyword.equals(keyword))) {
                    return;
                }

                EvaluationReportListActivity.this.keyword = keyword;
                refreshData();
            }
        });
    }

    @OnClick(R.id.tv_create)
    public void create(View v) {
        Intent intent = new Intent(EvaluationReportListActivity.this, TemplateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The template type "1" is the same type loadData passes to loadReports.
        intent.putExtra("KEY_TEMPLATE_TYPE", "1");
        startActivity(intent);

        pendingRefresh = true;
    }

    @OnClick(R.id.tv_delete)
    public void delete(View v) {
        if (!inDeleteMode) {
            return;
        }

        ReportAdapter adapter = (ReportAdapter) getAdapter();
        ToastUtil.show(this, "\u6682\u65e0\u5220\u9664\u63a5\u53e3");
    }

    @Override
    protected EntityAdapter<Report> createAdapter() {
        final ReportAdapter adapter = new ReportAdapter(getRecyclerView(), R.layout.item_report);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                int viewId = view.getId();

                final Report entry = (Report) quickAdapter.getData().get(position);
                // The status icon toggles the row's selection. Tapping the row opens the detail
                // screen with request code 1, which onActivityResult checks.
                if (viewId == R.id.iv_status) {
                    adapter.toggleSelection(view, entry);
                } else if (viewId == R.id.rl_root) {
                    Intent intent = new Intent(EvaluationReportListActivity.this, EvaluationReportDetailActivity.class);
                    intent.putExtra("KEY_TEMPLATE_TYPE", "1");
                    intent.putExtra("KEY_REPORT_ID", entry.id);

                    startActivityForResult(intent, 1);
                }
            }
        });

        return adapter;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (pendingRefresh) {
            refreshData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a return from the detail screen, request 1, with RESULT_OK reloads the list.
        if (requestCode == 1
        && resultCode == RESULT_OK) {
            refreshData();
        }
    }

    @Override
    protected void loadData(boolean isRefreshing, int page, int pageSize) {
        // Disposing the presenter's outstanding subscriptions first stops an earlier page or
        // search response from reaching the callback after the new request.
        mPresenter.getDisposables().clear();
        // Loads one page of 10 reports, passing the keyword and null for the third filter.
        mPresenter.loadReports("1", keyword, null, page, 10, getCallback(isRefreshing));
    }

    @Override
    public int getDividerStartMargin() {
        return 45;
    }

    @Override
    public int getDividerEndMargin() {
        return 25;
    }
}
