/*
 * Lists research reports in a pull-to-refresh list, and can also act as a picker that hands one
 * report back to its caller. initView reads KEY_IS_SELECT and the presenter's user role to choose
 * between showing the bottom create bar and switching the adapter into selection mode. The
 * adapter's child-click listener either toggles a report's selection or opens the detail screen.
 * The list reloads when the search keyword changes, when the detail screen returns RESULT_OK, or
 * on resume once create has set needRefresh.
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
import com.sellalin.consult.data.model.Report;
import com.sellalin.consult.presenter.ReportPresenter;
import com.sellalin.consult.ui.adapter.EntityAdapter;
import com.sellalin.consult.ui.adapter.ReportAdapter;
import com.sellalin.consult.ui.base.BasePullRefreshTitleActivity;
import com.sellalin.consult.util.ToastUtil;
import com.sellalin.consult.view.SearchBar;

import java.util.List;

/**
 * @description: 研究报告
 */
public class ConsultReportListActivity extends BasePullRefreshTitleActivity<Report, ReportPresenter> {

    @BindView(R.id.fl_bottom) FrameLayout flBottom;
    @BindView(R.id.tv_create) TextView tvCreate;
    @BindView(R.id.tv_delete) TextView tvDelete;

    /**
     * Current search text sent with every load. It is null until the first search, and onSearch
     * compares against it so that repeating the same query does not reload.
     */
    private String keyword;
    /**
     * True when the screen was started with KEY_IS_SELECT; a tap on a status icon then picks that
     * report and closes the screen.
     */
    private boolean selectMode = false;
    /**
     * Set by create and never cleared, so after one create every later onResume reloads the list.
     */
    private boolean needRefresh = false;
    /**
     * True only for an evaluator in select mode. It turns on adapter selection and lets delete get
     * past its guard.
     */
    private boolean selectEnabled = false;

    @Override
    public int getContentView() {
        return R.layout.activity_consult_report;
    }

    @Override
    protected EntityAdapter<Report> createAdapter() {
        ReportAdapter adapter = new ReportAdapter(getRecyclerView(), R.layout.item_report);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                int id = view.getId();
                Report report = (Report) baseQuickAdapter.getData().get(position);
                // The selection is toggled before the select-mode check, so the list read below
                // already reflects this tap.
                if (id == R.id.iv_status) {
                    adapter.toggleSelection(view, report);
                    // 选择模式，一点就定
                    if (selectMode) {
                        List<Report> selectedReports = adapter.getSelectedReports();
                        // The tap may have just deselected the only selected report; with nothing
                        // selected, the screen stays open.
                        if (selectedReports.size() == 0) {
                            return;
                        }
                        Intent data = new Intent();
                        // Only the first selected report is returned; the caller reads it under
                        // KEY_SELECTED_REPORT together with RESULT_OK.
                        data.putExtra("KEY_SELECTED_REPORT", selectedReports.get(0));
                        setResult(RESULT_OK, data);
                        finish();
                    }
                } else if (id == R.id.rl_root) {
                    Intent intent = new Intent(ConsultReportListActivity.this, ConsultReportDetailActivity.class);
                    intent.putExtra("KEY_TEMPLATE_TYPE", "2");
                    intent.putExtra("KEY_REPORT_ID", report.id);
                    startActivityForResult(intent, 1);
                }
            }
        });
        return adapter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            refreshData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1, the one used by the row click, triggers a reload here.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            refreshData();
        }
    }

    @Override
    protected void loadData(boolean refresh, int page, int pageSize) {
        // Pending requests are disposed before every load, including later pages, so a slower
        // earlier response cannot overwrite this load's results.
        mPresenter.getDisposables().clear();
        // The page size sent is always 10, whatever pageSize holds. The callback from
        // getCallback(refresh) passes the result back to the base list.
        mPresenter.loadReports("2", keyword, null,
                page, 10, getCallback(refresh));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The flag is read first because the visibility choices below depend on it.
        selectMode = getIntent().getBooleanExtra("KEY_IS_SELECT", false);
        setTitle(getString(R.string.consult_report));
        // Non-evaluators never see the bottom bar and never get selection enabled, so delete
        // always returns early for them.
        if (mPresenter.isEvaluatorUser()) {
            if (selectMode) {
                flBottom.setVisibility(View.GONE);
                selectEnabled = true;
            } else {
                tvCreate.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the delete button's space in the bar while
                // hiding it.
                tvDelete.setVisibility(View.INVISIBLE);
                flBottom.setVisibility(View.VISIBLE);
            }
        } else {
            flBottom.setVisibility(View.GONE);
        }
        super.initView(savedInstanceState);
        // applySelectMode runs after super.initView because it casts and uses getAdapter().
        if (selectEnabled) {
            applySelectMode(true);
        }

        SearchBar searchBar = findViewById(R.id.v_search_bar);
        searchBar.setOnSearchListener(new SearchBar.SearchListener() {
            @Override
            public void onSearch(String query) {
                // Skips the reload when the query equals the current keyword, including when both
                // are null. Any other change, such as null after a non-null keyword, replaces
                // keyword and refreshes.
                if ((keyword == null && query == null)
                        || keyword != null && keyword.equals(query)) {
                    return;
                }
                keyword = query;
                refreshData();
            }
        });
    }

    private void applySelectMode(boolean apply) {
        ReportAdapter adapter = (ReportAdapter) getAdapter();
        if (apply) {
            // The adapter receives the selectMode flag, which is true whenever this path runs from
            // initView.
            adapter.enterSelectionMode(selectMode);
        } else {
            adapter.exitSelectionMode();
        }
    }

    @Override
    public int getDividerStartMargin() {
        return 45;
    }

    @Override
    public int getDividerEndMargin() {
        return 25;
    }

    @OnClick(R.id.tv_create)
    public void create (View view) {
        Intent intent = new Intent(this, TemplateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("KEY_TEMPLATE_TYPE", "2");
        startActivity(intent);
        // The flag is set after launching the template screen, so coming back to this screen
        // reloads the list in onResume.
        needRefresh = true;
    }

    @OnClick(R.id.tv_delete)
    public void delete (View view) {
        // Does nothing unless selection was enabled in initView.
        if (!selectEnabled) {
            return;
        }
        ReportAdapter adapter = (ReportAdapter) getAdapter();

        ToastUtil.showToast(this, "暂无删除接口");
    }
}
