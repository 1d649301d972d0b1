/*
 * Lets a user fill in or edit an evaluation report built from a template, then save it as a draft
 * or upload it. A new report starts from a template id, and its ReportDetail is built from the
 * template detail the presenter loads. An existing report arrives as a serialized ReportDetail. In
 * both cases showReport builds the root TemplateContent tree and adds its views to llTemplate. The
 * draft and upload actions both copy the typed name into the record and pass the record, the
 * content tree and the report info to the presenter with status 1 or 2. Upload first checks for
 * empty content. A successful save of an existing report returns NEED_REFRESH to the caller.
 */
package com.sellalin.consult.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.consult.R;
import com.sellalin.consult.presenter.TemplateReportService;
import com.sellalin.consult.data.model.ReportDetail;
import com.sellalin.consult.data.model.TemplateContent;
import com.sellalin.consult.data.model.TemplateContentGrid;
import com.sellalin.consult.data.model.TemplateDetail;
import com.sellalin.consult.ui.base.BaseTitleActivity;
import com.sellalin.consult.util.ToastUtil;
import com.sellalin.consult.view.template.TemplateContentView;
import com.sellalin.consult.view.template.TemplateHelper;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 评估结果编辑页
 */
public class EvaluationReportEditActivity extends BaseTitleActivity<TemplateReportService> {

    /**
     * The same three keys are used for the launch extras and for the saved-state bundle, so
     * initView reads both sources the same way.
     */
    private static final String KEY_NEW_TEMPLATE = "KEY_NEW_TEMPLATE";
    private static final String KEY_TEMPLATE_ID = "KEY_TEMPLATE_ID";
    private static final String KEY_REPORT_DETAIL_DATA = "KEY_REPORT_DETAIL_DATA";

    /**
     * Opens the editor on a new report from a template. It is started without a request code, so
     * no result reaches the caller. SINGLE_TOP reuses an editor already on top instead of stacking
     * another.
     */
    public static void startNewFromTemplate(Activity context, long templateId) {
        Intent intent = new Intent(context, EvaluationReportEditActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.putExtra(KEY_NEW_TEMPLATE, true);
        intent.putExtra(KEY_TEMPLATE_ID, templateId);

        context.startActivity(intent);
    }

    /**
     * Opens the editor on an existing report, passed as a Serializable. The caller receives the
     * result under requestCode and can check it with isRefreshNeeded.
     */
    public static void startEdit(Activity context, int requestCode, ReportDetail reportDetail) {
        Intent intent = new Intent(context, EvaluationReportEditActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.putExtra(KEY_REPORT_DETAIL_DATA, reportDetail);

        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Reads the NEED_REFRESH flag that handleSaveResult puts into the result intent. It returns
     * false for a null intent or a missing flag, for example after the user backs out.
     */
    public static boolean isRefreshNeeded(Intent intent) {
        if (intent == null) {
            return false;
        }
        return intent.getBooleanExtra("NEED_REFRESH", false);
    }

    @BindView(R.id.et_report_name)
    TextView etReportName;

    @BindView(R.id.ll_template)
    LinearLayout llTemplate;

    /**
     * True for a new report. It is passed to buildRootContent and saveReport, and it decides
     * whether a result intent is set after saving.
     */
    private boolean isNewTemplate;
    /**
     * Null until it is passed in or built from a loaded template. The draft and upload actions do
     * nothing while it is null.
     */
    private ReportDetail reportDetail;
    /**
     * Root of the editable content tree built by showReport. Edits made in the views are written
     * into its nodes, and this tree is what saveReport receives.
     */
    private TemplateContent template;

    @Override
    public int getContentView() {
        return R.layout.activity_evaluation_detail_edit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();

        isNewTemplate = intent.getBooleanExtra(KEY_NEW_TEMPLATE, false);
        // -1 stands for no template id and blocks the template-loading branch below.
        long templateId = intent.getLongExtra(KEY_TEMPLATE_ID, -1L);
        reportDetail = (ReportDetail) intent.getSerializableExtra(KEY_REPORT_DETAIL_DATA);

        // Saved state overrides the intent, because after recreation it may hold a loaded template
        // or unsaved edits.
        if (savedInstanceState != null) {
            isNewTemplate = savedInstanceState.getBoolean(KEY_NEW_TEMPLATE, false);
            templateId = savedInstanceState.getLong(KEY_TEMPLATE_ID, -1L);
            reportDetail = (ReportDetail) savedInstanceState.getSerializable(KEY_REPORT_DETAIL_DATA);
        }

        // A recreated new report with saved detail skips this branch and shows the saved
        // detail instead of reloading the template.
        if (isNewTemplate && templateId != -1L && reportDetail == null) {
            // Both callbacks dismiss this dialog, so it never stays up after the request ends.
            showLoadingDialog();

            mPresenter.loadTemplateDetail(templateId, new TemplateReportService.TemplateDetailCallback() {
                @Override
                public void onLoaded(TemplateDetail templateDetail) {
                    // Stored in the field before showReport runs, so onSaveInstanceState and the
                    // save actions see the loaded report.
                    reportDetail = TemplateHelper.buildReportDetail(templateDetail, true);
                    showReport(reportDetail);

                    dismissLoadingDialog();
                }

                @Override
                public void onError(String error) {
                    dismissLoadingDialog();
                    // On failure nothing is shown and template stays null, so the draft and upload
                    // buttons return without doing anything.
                    ToastUtil.showMessage(EvaluationReportEditActivity.this, error);
                }
            });
        } else if (reportDetail != null) {
            showReport(reportDetail);
        } else {
            // With neither a usable template id nor a report, only a toast appears and no views
            // are built.
            ToastUtil.show(this, "\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u9000\u51fa\u91cd\u65b0\u6253\u5f00");
        }
    }

    /**
     * The parameter supplies the name and the root content, while addContentViews reads the field.
     * Both callers pass the field's own value, so the two are the same object.
     */
    private void showReport(ReportDetail reportDetail) {
        setTitle(getString(R.string.evaluation_report));

        etReportName.setText(reportDetail.record.template_name);

        // Assigned to the field before the views are built, so later edits and the save actions
        // work on this same tree.
        template = TemplateHelper.buildRootContent(reportDetail, isNewTemplate);

        // Each content view gets this edit listener. Of its four callbacks, only onContentToggled
        // does any work.
        TemplateHelper.addContentViews(llTemplate, EvaluationReportEditActivity.this.reportDetail, template, 0,
                EvaluationReportEditActivity.this.reportDetail.contentGridAnnotationList, true, false, new TemplateContentView.EditListener() {
            @Override
            public void onContentToggled(final TemplateContentView contentView, final int position, final TemplateContent content) {
                // Only a toggle reported at position 2 opens the date picker; toggles at other
                // positions are ignored here.
                if (position == 2) {
                    // 选择日期
                    setRightText(content.content_value, new OnDateSetListener() {
                        @Override
                        public void onDateSet(TimePickerDialog timePickerView, long millSeconds) {
                            // The picked time is stored as text, so 5 March 2020 becomes
                            // "2020-03-05". This is the pattern setRightText parses when it builds
                            // the picker.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                            String text = dateFormat.format(new Date(millSeconds));
                            content.content_value = text;
                            // The content is updated and marked with status 2 before rebinding, so
                            // the view redraws from the new value.
                            content.setNodeStatus(2);
                            contentView.bindContent(position, content);
                        }
                    });
                }
            }

            @Override
            public void onValueEdited(TemplateContentView contentView, TemplateContent content, String view) {
            }

            @Override
            public void onGridEdited(TemplateContentView contentView, int position, TemplateContentGrid content) {
            }

            @Override
            public void onViewEdited(TemplateContentView contentView, View view, TemplateContent content, int status) {
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(KEY_NEW_TEMPLATE, isNewTemplate);
        // This saves the record's template id once loaded, else the launch extra. A recreated new
        // report without saved detail reloads with it.
        outState.putLong(KEY_TEMPLATE_ID, reportDetail != null ? reportDetail.record.template_id
                : getIntent().getLongExtra(KEY_TEMPLATE_ID, -1L));
        // The whole report, including edits, is saved so recreation restores it. If it is still
        // null, a new report instead reloads its template using the id saved above.
        outState.putSerializable(KEY_REPORT_DETAIL_DATA, reportDetail);
    }

    /**
     * Saves with status 1. It does nothing until both the report and the content tree exist. An
     * empty title shows a toast and stops before any request.
     */
    @OnClick(R.id.tv_draft)
    public void onDraft(View v) {
        if (reportDetail == null || template == null) {
            return;
        }
        String name = etReportName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(EvaluationReportEditActivity.this, "\u6807\u9898\u4e3a\u7a7a");
            return;
        }
        // The typed name is written into the record before saving, so the saved record carries the
        // edited title.
        reportDetail.record.template_name = name;

        showLoadingDialog();

        mPresenter.saveReport(reportDetail.record, 1, template,
                isNewTemplate, reportDetail.info, new TemplateReportService.ProgressCallback() {
                    @Override
                    public void onProgress(int result) {
                        dismissLoadingDialog();
                        // true marks this result as coming from the draft action.
                        handleSaveResult(isNewTemplate, true, result);
                    }

                    @Override
                    public void onError(String error) {
                        dismissLoadingDialog();
                        handleSaveError(isNewTemplate, true, error);
                    }
                });
    }

    /**
     * Same flow as onDraft, but with status 2, and it runs a completeness check before sending.
     */
    @OnClick(R.id.tv_upload)
    public void onUpload(View v) {
        if (reportDetail == null || template == null) {
            return;
        }
        String name = etReportName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(EvaluationReportEditActivity.this, "\u6807\u9898\u4e3a\u7a7a");
            return;
        }
        reportDetail.record.template_name = name;

        // 检查是否有内容为空
        for (int i = 0; i < template.children.size(); i++) {
            // Each top-level child is searched for its first empty content. The first one found is
            // named in a toast and the upload stops, so no request is made.
            TemplateContent firstEmptyContent = TemplateHelper.findFirstEmptyContent(template.children.get(i));
            if (firstEmptyContent != null) {
                ToastUtil.show(EvaluationReportEditActivity.this, "\"" + firstEmptyContent.content_title + "\"\u5185\u5bb9\u4e3a\u7a7a");
                return;
            }
        }

        showLoadingDialog();

        // Status 2 is what distinguishes this save from the draft's status 1.
        mPresenter.saveReport(reportDetail.record, 2, template,
                isNewTemplate, reportDetail.info, new TemplateReportService.ProgressCallback() {
                    @Override
                    public void onProgress(int result) {
                        dismissLoadingDialog();
                        handleSaveResult(isNewTemplate, false, result);
                    }

                    @Override
                    public void onError(String error) {
                        dismissLoadingDialog();
                        handleSaveError(isNewTemplate, false, error);
                    }
                });
    }

    /**
     * Only a result of exactly 0 closes the screen. For example, a result of 3 shows the
     * complete-with-errors message formatted with 3 and leaves the screen open. A result of 0
     * shows the success message, sets the refresh result for an existing report, and finishes.
     */
    private void handleSaveResult(boolean isNewTemplate, boolean isDraft, int result) {
        if (result > 0) {
            ToastUtil.showMessage(EvaluationReportEditActivity.this, getString(R.string.all_complete_with_err, result));
        } else {
            ToastUtil.showMessage(EvaluationReportEditActivity.this, getString(R.string.all_save_success));
        }

        if (result != 0) {
            return;
        }

        // Only an edited existing report sends a result back. New reports are opened with
        // startActivity, so no caller is waiting for one.
        if (!isNewTemplate) {
            Intent intent = new Intent();
            intent.putExtra("NEED_REFRESH", true);
            setResult(RESULT_OK, intent);
        }

        finish();
    }

    /**
     * The error is shown only when it is non-empty, and the screen stays open so the user can try
     * again.
     */
    private void handleSaveError(boolean isNewTemplate, boolean isDraft, String error) {
        if (!TextUtils.isEmpty(error)) {
            ToastUtil.show(EvaluationReportEditActivity.this, error);
        }
    }

    /**
     * 年月日
     */
    private TimePickerDialog birthPicker;

    /**
     * Shows a year-month-day picker that reports the chosen date to the given listener. The dialog
     * is built once and then reused, so its range and starting date come from the first call. The
     * range runs from 1 January 1970 to the time of that first call. The starting date is the
     * parsed value, or now if the value is empty or cannot be parsed.
     */
    private void setRightText(String value, OnDateSetListener onDateSetListener) {
        if (birthPicker == null) {
            Calendar instance = Calendar.getInstance();

            // Only the date fields are set, so minDate keeps the current time of day. For example,
            // at 14:30 the minimum is 1 January 1970 at 14:30 local time.
            instance.set(Calendar.YEAR, 1970);
            instance.set(Calendar.MONTH, Calendar.JANUARY);
            instance.set(Calendar.DAY_OF_MONTH, 1);

            long minDate = instance.getTimeInMillis();

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

            long currentTime;
            if (!TextUtils.isEmpty(value)) {
                try {
                    // A value such as "2020-03-05" parses to midnight of that day. Text in any
                    // other form throws, and the catch below falls back to now.
                    currentTime = simpleDateFormat.parse(value).getTime();
                } catch (Exception e) {
                    currentTime = System.currentTimeMillis();
                }
            } else {
                currentTime = System.currentTimeMillis();
            }

            birthPicker = new TimePickerDialog.Builder()
                    .setCancelStringId(getString(R.string.cancel)).setSureStringId(getString(R.string.confirm))
                    .setTitleStringId("").setYearText(getString(R.string.year)).setMonthText(getString(R.string.month)).setDayText(getString(R.string.day))
                    .setCyclic(false)
                    .setMinMillseconds(minDate).setMaxMillseconds(System.currentTimeMillis()).setCurrentMillseconds(currentTime)
                    .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                    .setType(Type.YEAR_MONTH_DAY)
                    .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                    .setWheelItemTextSize(14).build();
        }

        // The title and callback are set on every call, so each caller's listener receives the
        // pick rather than the first caller's.
        birthPicker.setTitle(getString(R.string.select_birth));
        birthPicker.setCallBack(onDateSetListener);
        birthPicker.show(getSupportFragmentManager(), "birth");
    }
}
