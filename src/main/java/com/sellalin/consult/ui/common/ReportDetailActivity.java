/*
 * Shows one stored report read-only and offers actions on it. initView reads the template type and
 * report id from the launching intent and asks ReportPresenter for the detail. On success the
 * result is kept in report, the action buttons are shown or hidden for the report's status, and
 * the template content views are built into templateParent. The edit icon hands the report to
 * TemplateDetailActivity and closes this screen. Share hands the record to CommunityShareActivity,
 * and delete asks for confirmation, calls the presenter and returns RESULT_OK to the caller on
 * success.
 */
package com.sellalin.consult.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.consult.R;
import com.sellalin.consult.data.model.ReportDetail;
import com.sellalin.consult.data.model.TemplateContent;
import com.sellalin.consult.data.model.TemplateContentGrid;
import com.sellalin.consult.presenter.ReportPresenter;
import com.sellalin.consult.callback.ResultCallback;
import com.sellalin.consult.ui.base.BaseTitleActivity;
import com.sellalin.consult.util.ToastUtil;
import com.sellalin.consult.view.dialog.ConfirmMessageDialog;
import com.sellalin.consult.view.template.TemplateContentView;
import com.sellalin.consult.view.template.TemplateHelper;

public class ReportDetailActivity extends BaseTitleActivity<ReportPresenter> {

    @BindView(R.id.tv_report_name)
    TextView tvReportName;
    @BindView(R.id.ll_template)
    LinearLayout templateParent;
    @BindView(R.id.ly_user_buttons)
    View lyUserButtons;
    @BindView(R.id.ly_teach_buttons)
    View lyTeachButtons;
    @BindView(R.id.iv_change_report)
    ImageView ivChangeReport;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    /**
     * Set only when loading succeeds; the click handlers read it.
     */
    private ReportDetail report;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.report_detail));
        String type = getIntent().getStringExtra("KEY_TEMPLATE_TYPE");
        // A missing id extra arrives as -1 and is passed on unchanged.
        long recordId = getIntent().getLongExtra("KEY_REPORT_ID", -1);
        mPresenter.loadRecordDetail(type, recordId, new ReportPresenter.RecordCallback() {
            @Override
            public void onSuccess(ReportDetail result) {
                // report must be assigned before updateActionButtons runs, because that method
                // reads report.record.template_type rather than its parameter.
                report = result;
                updateActionButtons(result.record.status);
                showReportDetail(result);
            }

            @Override
            public void onError(String error) {
                ToastUtil.showToast(ReportDetailActivity.this, error);
            }
        });
    }

    /**
     * 显示不同状态下的底部按钮和修改按钮、分享、删除按钮显示隐藏
     */
    private void updateActionButtons(String status) {
        // For template type "2", an evaluator sees the teacher buttons with the edit and delete
        // icons at status 1. At status 2 the teacher buttons are hidden, and at status 3 they show
        // with only the share icon. Any other user sees the user buttons only at status 2.
        if (String.valueOf("2").equals(report.record.template_type)) {
            if (mPresenter.isEvaluatorUser()) {
                if (String.valueOf(1).equals(status)) {
                    lyTeachButtons.setVisibility(View.VISIBLE);
                    ivChangeReport.setVisibility(View.VISIBLE);
                    ivDelete.setVisibility(View.VISIBLE);
                    ivShare.setVisibility(View.GONE);
                } else if (String.valueOf(2).equals(status)) {
                    lyTeachButtons.setVisibility(View.GONE);
                } else if (String.valueOf(3).equals(status)) {
                    lyTeachButtons.setVisibility(View.VISIBLE);
                    ivChangeReport.setVisibility(View.GONE);
                    ivDelete.setVisibility(View.GONE);
                    ivShare.setVisibility(View.VISIBLE);
                }
            } else if (String.valueOf(2).equals(status)) {
                lyUserButtons.setVisibility(View.VISIBLE);
            }
        } else {
            // Other template types change visibility only at status 1. For every other status,
            // views keep the visibility the layout gives them.
            if (String.valueOf(1).equals(status)) {
                lyTeachButtons.setVisibility(View.VISIBLE);
                ivChangeReport.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.VISIBLE);
                ivShare.setVisibility(View.GONE);
            }
        }
    }

    private void showReportDetail(ReportDetail detail) {
        String title;
        // Type "2" is titled as a consult report and every other type as an evaluation report;
        // this replaces the title set in initView.
        if ("2".equals(detail.record.template_type))
            title = getString(R.string.consult_report);
        else
            title = getString(R.string.evaluation_report);
        setTitle(title);
        tvReportName.setText(detail.record.template_name);
        // The content tree is built from the detail and added to templateParent. The annotations
        // come from report, which is the same object as detail on this path.
        TemplateContent content = TemplateHelper.buildRootContent(detail, false);
        TemplateHelper.addContentViews(templateParent, detail, content, 0,
                report.contentGridAnnotationList, false, false, new TemplateContentView.EditListener() {
                    @Override
                    public void onGridEdited(TemplateContentView templateView, int pos, TemplateContentGrid grid) {

                    }

                    @Override
                    public void onContentToggled(TemplateContentView templateView, int pos, TemplateContent contentData) {

                    }

                    @Override
                    public void onViewEdited(TemplateContentView templateView, View view, TemplateContent contentData, int pos) {

                    }

                    @Override
                    public void onValueEdited(TemplateContentView templateView, TemplateContent contentData, String value) {

                    }
                });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_report_detail;
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @OnClick(R.id.btn_consult_confirm)
    public void consultConfirm(View view) {
    }

    @OnClick(R.id.btn_doubt)
    public void doubt(View view) {
    }

    @OnClick(R.id.iv_change_report)
    public void changeReport(View view) {
        // The whole detail goes to the edit screen, and this screen finishes so that going back
        // does not show the old content.
        Intent intent = new Intent(this, TemplateDetailActivity.class);
        intent.putExtra("KEY_REPORT_DETAIL_DATA", report);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.iv_share)
    public void shareReport(View view) {
        Intent intent = new Intent(this, CommunityShareActivity.class);
        // Only the record, not the full detail, is passed for sharing.
        intent.putExtra("KEY_REPORT_DATA", report.record);
        startActivity(intent);
    }

    @OnClick(R.id.iv_delete)
    public void deleteReport(View view) {
        // Nothing is sent until the dialog is confirmed; the record is identified by its id and
        // template type.
        ConfirmMessageDialog.newInstance(getString(R.string.delete_confirm),
                new ConfirmMessageDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        mPresenter.updateRecord(report.record.id, report.record.template_type, new ResultCallback() {
                            @Override
                            public void onResult(boolean success, String message) {
                                ToastUtil.showToast(ReportDetailActivity.this, message);
                                // RESULT_OK tells the launching screen the record was changed. On
                                // failure the message is still shown and the screen stays open.
                                if (success) {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }
                        });
                    }
                }).show(getSupportFragmentManager(), "delete confirm");
    }
}
