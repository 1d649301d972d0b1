/*
 * Shows one consultation report, either passed in whole through the launching Intent or fetched by
 * id and template type through the presenter, and renders its template tree into a container.
 * Rendering always goes through showReport, which picks the visible operation bar from case mode
 * and user role, then bindReport, which builds the template views and fills the info rows. Click
 * handlers edit, share, delete or confirm the report, or open a chat with its evaluator. A
 * successful edit screen result reloads the report and sets a flag that decides the result code
 * handed back on exit.
 */
package com.sellalin.consult.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.consult.R;
import com.sellalin.consult.callback.ResultCallback;
import com.sellalin.consult.presenter.ReportPresenter;
import com.sellalin.consult.presenter.TemplateReportService;
import com.sellalin.consult.data.model.Annotation;
import com.sellalin.consult.data.model.ReportDetail;
import com.sellalin.consult.data.model.SaveRecord;
import com.sellalin.consult.data.model.TemplateContent;
import com.sellalin.consult.data.model.TemplateContentGrid;
import com.sellalin.consult.ui.base.BaseTitleActivity;
import com.sellalin.consult.util.ToastUtil;
import com.sellalin.consult.view.CommentInputDialog;
import com.sellalin.consult.view.dialog.AlertDialog;
import com.sellalin.consult.view.dialog.ConfirmMessageDialog;
import com.sellalin.consult.view.template.TemplateContentView;
import com.sellalin.consult.view.template.TemplateHelper;

import demo.Account;
import demo.session.SessionHelper;

import java.util.ArrayList;

/**
 * Acts as the template views' edit listener, but only value edits lead to an action here.
 */
public class ConsultReportDetailActivity extends BaseTitleActivity<ReportPresenter> implements TemplateContentView.EditListener {

    @BindView(R.id.tv_report_name)
    TextView tvReportName;
    @BindView(R.id.ll_template)
    LinearLayout llTemplate;
    @BindView(R.id.ll_evaluator_operate)
    LinearLayout llEvaluatorOperate;
    @BindView(R.id.ll_student_operate)
    LinearLayout llStudentOperate;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;

    /**
     * Stays -1 when the Intent has no id extra, which blocks loading by id.
     */
    private long reportId;
    private String templateType;
    /**
     * Replaced on every showReport and extended in place when an annotation is added, so later
     * actions use the latest copy.
     */
    private ReportDetail report;

    private boolean caseInfo; // false 报告详情， true 案例详情
    /**
     * Set once a child edit screen asks for a refresh; onBackPressed then returns RESULT_OK
     * instead of RESULT_CANCELED.
     */
    private boolean edited = false;

    @Override
    public int getContentView() {
        return R.layout.activity_consult_report_detail;
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Intent intent = getIntent();
        reportId = intent.getLongExtra("KEY_REPORT_ID", -1);
        templateType = intent.getStringExtra("KEY_TEMPLATE_TYPE");
        report = (ReportDetail) intent.getSerializableExtra("KEY_TEMPLATE_CONTENT");
        caseInfo = intent.getBooleanExtra("KEY_CASE_INFO", false);

        setTitle(caseInfo ? "案例详情" : getString(R.string.consult_report));

        // A passed report wins over an id; with neither (no report and id -1) the screen stays
        // empty.
        if (report == null && reportId != -1) {
            loadReport();
        } else if (report != null) {
            showReport(report);
        }
    }

    /**
     * On failure only a toast is shown, so any report already on screen is kept.
     */
    private void loadReport() {
        showLoadingDialog();
        mPresenter.loadRecordDetail(templateType, reportId, new ReportPresenter.RecordCallback() {
            @Override
            public void onSuccess(ReportDetail detail) {
                // The report is rendered before the loading dialog is dismissed.
                showReport(detail);
                dismissLoadingDialog();
            }

            @Override
            public void onError(String msg) {
                dismissLoadingDialog();
                ToastUtil.show(ConsultReportDetailActivity.this, msg);
            }
        });
    }

    private void showReport(ReportDetail report) {
        // Cleared first so a reload after editing does not stack a second copy of the template
        // views.
        llTemplate.removeAllViews();
        this.report = report;

        if (caseInfo) {
            rlInfo.setVisibility(View.GONE);
            llEvaluatorOperate.setVisibility(View.GONE);
            llStudentOperate.setVisibility(View.GONE);
        } else {
            rlInfo.setVisibility(View.VISIBLE);

            // Role decides which of the two operation bars is shown; exactly one is visible
            // outside case mode.
            if (mPresenter.isEvaluatorUser()) {
                llEvaluatorOperate.setVisibility(View.VISIBLE);
                llStudentOperate.setVisibility(View.GONE);
            } else {
                llEvaluatorOperate.setVisibility(View.GONE);
                llStudentOperate.setVisibility(View.VISIBLE);
            }
        }

        bindReport(report);
    }

    private void bindReport(ReportDetail report) {
        tvReportName.setText(report.record.template_name);

        TemplateContent rootContent = TemplateHelper.buildRootContent(report, false);
        // The editable flag is always false in case mode; otherwise it is true unless the record
        // status is "1", e.g. status "2" gives true and status "1" gives false.
        TemplateHelper.addContentViews(llTemplate, this.report, rootContent, 0, this.report.contentGridAnnotationList,
                false, caseInfo ? false : !String.valueOf(1).equals(this.report.record.status), this);

        // Case mode hides the info block, so its rows are not filled.
        if (caseInfo) {
            return;
        }

        TextView tvStartTime = findViewById(R.id.tv_consult_start_time);
        tvStartTime.setText(this.report.info.evaluation_begin_time);
        TextView tvEndTime = findViewById(R.id.tv_consult_end_time);
        tvEndTime.setText(this.report.info.evaluation_end_time);
        TextView tvLength = findViewById(R.id.tv_consult_length);
        // A length of 0 leaves the field blank; 1.5 is shown as "1.5".
        tvLength.setText(this.report.info.evaluation_length != 0 ? Float.toString(this.report.info.evaluation_length) : "");
        CheckBox cbShareToCustomer = findViewById(R.id.cb_share_to_customer);
        cbShareToCustomer.setChecked("1".equals(report.info.is_share_customer));
        // The boxes only mirror the stored share flags ("1" means checked) and cannot be toggled
        // here.
        cbShareToCustomer.setClickable(false);
        CheckBox cbShareToGuardian = findViewById(R.id.cb_share_to_guardian);
        cbShareToGuardian.setChecked("1".equals(report.info.is_share_guardian));
        cbShareToGuardian.setClickable(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request code 1 is the one onEdit passes when starting the edit screen.
            case 1:
                if (ConsultReportEditActivity.needsRefresh(data)) {
                    edited = true;
                    loadReport();
                }
                break;
        }
    }

    @OnClick(R.id.iv_edit)
    public void onEdit(View v) {
        ConsultReportEditActivity.startEditForResult(this, 1, this.report);
    }

    @OnClick(R.id.iv_share)
    public void onShare(View v) {
        Intent intent = new Intent(this, CommunityShareActivity.class);
        // Only the record part of the report is handed to the share screen.
        intent.putExtra("KEY_REPORT_DATA", report.record);
        startActivity(intent);
    }

    @OnClick(R.id.iv_delete)
    public void onDelete(View v) {
        ConfirmMessageDialog.newInstance("是否删除该报告？", new ConfirmMessageDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                showLoadingDialog();
                // Runs only after the user confirms the dialog; on success the caller gets
                // RESULT_OK and this screen closes, on failure it stays open with the message
                // shown.
                mPresenter.updateRecord(report.record.id, report.record.template_type, new ResultCallback() {
                    @Override
                    public void onResult(boolean success, String msg) {
                        dismissLoadingDialog();
                        ToastUtil.show(ConsultReportDetailActivity.this, msg);
                        if (success) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
            }
        }).show(getSupportFragmentManager(), "delete confirm");
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirm(View v) {
        // Guards against a click before a report has been passed in or loaded.
        if (report == null) {
            return;
        }

        // A record with status "3" is not saved again; an alert is shown instead.
        if (String.valueOf(3).equals(report.record.status)) {
            AlertDialog.newInstance("该报告已经确认！").show(getSupportFragmentManager(), "alert confirm");
            return;
        }

        showLoadingDialog();
        // A successful save closes the screen with RESULT_OK; an error keeps it open with a toast.
        mPresenter.saveReport(report, new TemplateReportService.SaveRecordCallback() {
            @Override
            public void onSaved(SaveRecord result) {
                dismissLoadingDialog();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String msg) {
                dismissLoadingDialog();
                ToastUtil.show(ConsultReportDetailActivity.this, msg);
            }
        });
    }

    @OnClick(R.id.tv_doubt)
    public void onDoubt(View v) {
        // Chat needs a logged-in account; the evaluator's name is used as the chat target.
        if (!TextUtils.isEmpty(Account.getAccount())) {
            SessionHelper.startChat(this, report.info.evaluator_name);
        } else {
            ToastUtil.show(this, getString(R.string.prompt_no_account));
        }
    }

    @Override
    public void onBackPressed() {
        // The caller learns through the result code whether the report changed while this screen
        // was open.
        setResult(edited ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    @Override
    public void onValueEdited(final TemplateContentView view, final TemplateContent content, String value) {
        // Asks for a comment on the edited content item, then sends it as an annotation on that
        // item's id.
        CommentInputDialog.newInstance("", new CommentInputDialog.CommentListener() {
            @Override
            public void onComment(String comment) {
                mPresenter.addAnnotation(null, comment, content.id, null, new ReportPresenter.ReportListener() {
                    @Override
                    public void onSuccess(String msg, Annotation annotation) {
                        ToastUtil.show(ConsultReportDetailActivity.this, msg);
                        // The new annotation shows on the view at once, without reloading the
                        // report.
                        view.setComment(annotation.annotation_value);
                        // The list may be null when the report had no annotations; adding to the
                        // held report keeps the comment when the views are rebuilt.
                        if (report.contentGridAnnotationList == null) {
                            report.contentGridAnnotationList = new ArrayList<>();
                        }
                        report.contentGridAnnotationList.add(annotation);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.show(ConsultReportDetailActivity.this, msg);
                    }
                });
            }
        }).show(getSupportFragmentTransaction(), "comment");
    }

    /**
     * Grid edits, content toggles and child view edits are deliberately ignored on this screen.
     */
    @Override
    public void onGridEdited(TemplateContentView view, int row, TemplateContentGrid grid) {

    }

    @Override
    public void onContentToggled(TemplateContentView view, int status, TemplateContent content) {

    }

    @Override
    public void onViewEdited(TemplateContentView view, View childView, TemplateContent content, int nodeType) {

    }
}
