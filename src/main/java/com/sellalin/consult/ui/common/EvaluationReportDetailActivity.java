/*
 * Shows one evaluation report, chosen by the report id and template type passed in the starting
 * intent. The report is fetched through the presenter and rendered into llTemplate by
 * TemplateHelper. The edit and delete row appears only for non-evaluator users on records with
 * status "1". Editing opens the edit screen with request code 1 and reloads when that screen
 * signals a refresh; the edited flag then makes back return RESULT_OK. A successful delete returns
 * RESULT_OK at once.
 */
package com.sellalin.consult.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.consult.R;
import com.sellalin.consult.presenter.ReportPresenter;
import com.sellalin.consult.callback.ResultCallback;
import com.sellalin.consult.data.model.ReportDetail;
import com.sellalin.consult.data.model.TemplateContent;
import com.sellalin.consult.data.model.TemplateContentGrid;
import com.sellalin.consult.ui.base.BaseTitleActivity;
import com.sellalin.consult.util.ToastUtil;
import com.sellalin.consult.view.dialog.ConfirmMessageDialog;
import com.sellalin.consult.view.template.TemplateContentView;
import com.sellalin.consult.view.template.TemplateHelper;

public class EvaluationReportDetailActivity extends BaseTitleActivity<ReportPresenter> {

    @BindView(R.id.ll_template) LinearLayout llTemplate;
    @BindView(R.id.tv_report_name) TextView tvReportName;
    @BindView(R.id.ll_operate) LinearLayout llOperate;

    /**
     * Set to -1 when the intent has no KEY_REPORT_ID.
     */
    private long reportId;
    private String templateType;

    private ReportDetail report;
    /**
     * Set after an edit that needs a refresh; it decides the result code when leaving through
     * back.
     */
    private boolean edited = false;

    @Override
    public int getContentView() {
        return R.layout.activity_evaluation_report_detail;
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The title's left button goes through onBackPressed, so it sets the same result as the
        // system back key.
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Intent startIntent = getIntent();
        reportId = startIntent.getLongExtra("KEY_REPORT_ID", -1);
        templateType = startIntent.getStringExtra("KEY_TEMPLATE_TYPE");
        loadReport(reportId, this.templateType);
    }

    private void loadReport(long reportId, String templateType) {
        showLoadingDialog();
        // Old views are removed before the request, so a reload does not append a second copy of
        // the report.
        llTemplate.removeAllViews();
        mPresenter.loadRecordDetail(this.templateType, this.reportId, new ReportPresenter.RecordCallback() {
            @Override
            public void onSuccess(ReportDetail report) {
                EvaluationReportDetailActivity.this.report = report;
                // The status string is compared with "1". INVISIBLE hides llOperate but keeps its
                // space in the layout.
                boolean visible = !mPresenter.isEvaluatorUser()
                        && String.valueOf(1).equals(report.record.status);
                llOperate.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                // The report is stored before showReport runs, because showReport reads
                // this.report for the annotation list.
                showReport(report);
                dismissLoadingDialog();
            }

            @Override
            public void onError(String errorMessage) {
                dismissLoadingDialog();
                ToastUtil.showError(EvaluationReportDetailActivity.this, errorMessage);
            }
        });
    }

    private void showReport(ReportDetail report) {
        setTitle(getString(R.string.evaluation_report));
        tvReportName.setText(report.record.template_name);

        TemplateContent rootContent = TemplateHelper.buildRootContent(report, false);
        // Every edit listener method is empty, so events from the rendered template are ignored
        // here.
        TemplateHelper.addContentViews(llTemplate, this.report, rootContent, 0,
                this.report.contentGridAnnotationList, false, false, new TemplateContentView.EditListener() {
                    @Override
                    public void onContentToggled(TemplateContentView templateView, int viewIndex, TemplateContent content) {

                    }

                    @Override
                    public void onGridEdited(TemplateContentView templateView, int viewIndex, TemplateContentGrid contentGrid) {

                    }

                    @Override
                    public void onViewEdited(TemplateContentView templateView, View view, TemplateContent content, int viewIndex) {

                    }

                    @Override
                    public void onValueEdited(TemplateContentView templateView, TemplateContent content, String value) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored.
        if (resultCode != RESULT_OK) {
            return; // 取消
        }
        // Request code 1 is the one onEdit uses when it starts the editor.
        if (requestCode == 1) {
            if (EvaluationReportEditActivity.isRefreshNeeded(data)) {
                edited = true;
                loadReport(reportId, templateType);
            }
        }
    }

    @OnClick(R.id.iv_edit)
    public void onEdit(View view) {
        EvaluationReportEditActivity.startEdit(this, 1, report);
    }

    @OnClick(R.id.iv_delete)
    public void onDelete(View view) {
        ConfirmMessageDialog.newInstance("是否删除该报告？", new ConfirmMessageDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                showLoadingDialog();
                // After confirmation, the record id and template type go through updateRecord. The
                // callback's message is shown whatever the outcome, and success returns RESULT_OK
                // to the caller.
                mPresenter.updateRecord(report.record.id, report.record.template_type,
                        new ResultCallback() {
                            @Override
                            public void onResult(boolean success, String errorMessage) {
                                dismissLoadingDialog();
                                ToastUtil.show(EvaluationReportDetailActivity.this, errorMessage);
                                if (success) {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }
                        });
            }
        }).show(getSupportFragmentManager(), "delete confirm");
    }

    @Override
    public void onBackPressed() {
        setResult(edited ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
