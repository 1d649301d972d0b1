/*
 * Edits a consult report built from a template tree, either fresh from a template id or from an
 * existing report handed in by the caller. initView picks the mode from the launch extras or the
 * saved state, loads or reuses a ReportDetail, and fillForm copies it into the views and builds
 * the root TemplateContent that later saves send. Picker callbacks, the text watcher and the
 * checkbox handlers write edits straight back into reportDetail.info, so reportDetail must be set
 * before any of them runs. A draft save checks only the title and customer; an upload runs the
 * full validation first, and a save that reports no failures closes the screen.
 */
package com.sellalin.consult.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.sellalin.consult.R;
import com.sellalin.consult.presenter.TemplateReportService;
import com.sellalin.consult.data.model.ReportDetail;
import com.sellalin.consult.data.model.ReportInfo;
import com.sellalin.consult.data.model.TemplateContent;
import com.sellalin.consult.data.model.TemplateContentGrid;
import com.sellalin.consult.data.model.TemplateDetail;
import com.sellalin.consult.ui.base.BaseTitleActivity;
import com.sellalin.consult.util.DateUtils;
import com.sellalin.consult.util.ToastUtil;
import com.sellalin.consult.view.dialog.AlertDialog;
import com.sellalin.consult.view.dialog.EditTextDialog;
import com.sellalin.consult.view.template.TemplateContentView;
import com.sellalin.consult.view.template.TemplateHelper;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * description:咨询报告编辑页
 */

public class ConsultReportEditActivity
        extends BaseTitleActivity<TemplateReportService>
        implements TemplateContentView.EditListener {

    /**
     * True when the report is built from a template id rather than an existing report; it also
     * decides whether finishSave sets a refresh result.
     */
    private boolean isNewTemplate;
    /**
     * The report being edited; set once in initView or after the template loads, then changed in
     * place by the handlers.
     */
    private ReportDetail reportDetail;

    /**
     * Root of the content tree built by fillForm; onUpload walks its children for empty items, and
     * both saves pass it to the presenter.
     */
    private TemplateContent templateContent;

    @BindView(R.id.et_report_name)
    TextView etReportName;
    @BindView(R.id.ll_template)
    LinearLayout llTemplate;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_consult_start_time)
    TextView tvConsultStartTime;
    @BindView(R.id.tv_consult_end_time)
    TextView tvConsultEndTime;
    @BindView(R.id.et_consult_length)
    EditText etConsultLength;
    @BindView(R.id.cb_share_to_customer)
    CheckBox cbShareToCustomer;
    @BindView(R.id.cb_share_to_guardian)
    CheckBox cbShareToGuardian;

    /**
     * True while the no-share hint is still pending; showShareHint flips it to false, so the hint
     * blocks only the first upload.
     */
    private boolean shareHintShown = true;

    /**
     * Launches a new report from a template with no result expected; finishSave sets no refresh
     * result in this mode.
     */
    public static void startNewTemplate(Activity from, long templateId) {
        Intent intent = new Intent(from, ConsultReportEditActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("KEY_NEW_TEMPLATE", true);
        intent.putExtra("KEY_TEMPLATE_ID", templateId);
        from.startActivity(intent);
    }

    /**
     * Opens an existing report for editing; the caller gets RESULT_OK with NEED_REFRESH only after
     * a save with zero failures, and can test for it with needsRefresh.
     */
    public static void startEditForResult(Activity from, int requestCode, ReportDetail reportDetail) {
        Intent intent = new Intent(from, ConsultReportEditActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("KEY_REPORT_DETAIL_DATA", reportDetail);
        from.startActivityForResult(intent, requestCode);
    }

    /**
     * False for null data, as when the user backs out and no result intent was set.
     */
    public static boolean needsRefresh(Intent data) {
        return data != null && data.getBooleanExtra("NEED_REFRESH", false);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_consult_detail_edit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        isNewTemplate = intent.getBooleanExtra("KEY_NEW_TEMPLATE", false);
        long templateId = intent.getLongExtra("KEY_TEMPLATE_ID", -1);
        reportDetail = (ReportDetail) intent.getSerializableExtra("KEY_REPORT_DETAIL_DATA");
        // Saved state overrides the launch extras, so after recreation the saved reportDetail,
        // with its edits, is reused instead of being loaded again.
        if (savedInstanceState != null) {
            isNewTemplate = savedInstanceState.getBoolean("KEY_NEW_TEMPLATE", false);
            templateId = savedInstanceState.getLong("KEY_TEMPLATE_ID", -1);
            reportDetail = (ReportDetail) savedInstanceState.getSerializable("KEY_REPORT_DETAIL_DATA");
        }
        // Only a new-template launch with a real id and no saved report loads through the
        // presenter; the form stays empty until onLoaded fills it, and on error only the toast is
        // shown.
        if (isNewTemplate && templateId != -1 && reportDetail == null) {
            showLoadingDialog();
            mPresenter.loadTemplateDetail(templateId, new TemplateReportService.TemplateDetailCallback() {
                @Override
                public void onLoaded(TemplateDetail detail) {
                    reportDetail = TemplateHelper.buildReportDetail(detail, true);
                    fillForm(reportDetail);
                    dismissLoadingDialog();
                }

                @Override
                public void onError(String error) {
                    dismissLoadingDialog();
                    ToastUtil.showShort(ConsultReportEditActivity.this, error);
                }
            });
        } else if (reportDetail != null) {
            // Guarantees info exists, since fillForm and the handlers dereference
            // reportDetail.info without checks.
            if (reportDetail.info == null) {
                reportDetail.info = new ReportInfo();
            }
            fillForm(reportDetail);
        } else {
            // Reached when neither mode applies, for example a new-template launch whose id is -1.
            ToastUtil.showShort(this, "数据异常，请退出重新打开");
        }
    }

    /**
     * Both callers pass the reportDetail field itself, so the parameter and this.reportDetail name
     * the same object here.
     */
    private void fillForm(ReportDetail reportDetail) {
        setTitle(getString(R.string.consult_report));
        etReportName.setText(reportDetail.record.template_name);
        // The tree built here is the one handed to addContentViews below and later to saveReport.
        templateContent = TemplateHelper.buildRootContent(reportDetail, isNewTemplate);
        TemplateHelper.addContentViews(llTemplate, this.reportDetail, templateContent, 0, this.reportDetail.contentGridAnnotationList, true, false, this);
        tvCustomerName.setText(this.reportDetail.info.customer_name);
        tvConsultStartTime.setText(this.reportDetail.info.evaluation_begin_time);
        tvConsultEndTime.setText(this.reportDetail.info.evaluation_end_time);
        // A length of 0 means unset and shows an empty box; 1.5 is shown as "1.5".
        etConsultLength.setText(this.reportDetail.info.evaluation_length == 0 ? "" : Float.toString(this.reportDetail.info.evaluation_length));
        // Share flags are strings where "1" means shared; any other value leaves the box
        // unchecked.
        cbShareToCustomer.setChecked("1".equals(this.reportDetail.info.is_share_customer));
        cbShareToGuardian.setChecked("1".equals(this.reportDetail.info.is_share_guardian));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("KEY_NEW_TEMPLATE", isNewTemplate);
        // The id comes from the loaded record, or from the launch extra while no record is loaded.
        // initView reads it back under the same key.
        outState.putLong("KEY_TEMPLATE_ID", reportDetail != null ? reportDetail.record.template_id : getIntent().getLongExtra("KEY_TEMPLATE_ID", -1));
        outState.putSerializable("KEY_REPORT_DETAIL_DATA", reportDetail);
    }

    @OnClick(R.id.tv_draft)
    public void onDraft(View view) {
        // A draft needs only a title and a customer; times, length and required items are not
        // checked. The title is copied into the record before the customer check, so it is kept
        // even when that check fails.
        String title = etReportName.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showShort(this, "标题为空");
            return;
        }
        reportDetail.record.template_name = title;
        if (TextUtils.isEmpty(reportDetail.info.customer_id)) {
            ToastUtil.showShort(this, "请选择客户");
            return;
        }
        showLoadingDialog();
        // The draft passes 1 here where onUpload passes 2; the count returned in onProgress
        // reaches finishSave as the number of failures.
        mPresenter.saveReport(reportDetail.record, 1, templateContent, isNewTemplate, reportDetail.info, new TemplateReportService.ProgressCallback() {
            @Override
            public void onProgress(int progress) {
                dismissLoadingDialog();
                finishSave(isNewTemplate, true, progress);
            }

            @Override
            public void onError(String error) {
                dismissLoadingDialog();
                showSaveError(isNewTemplate, true, error);
            }
        });
    }

    @OnClick(R.id.tv_upload)
    public void onUpload(View view) {
        String title = etReportName.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showShort(this, "标题为空");
            return;
        }
        reportDetail.record.template_name = title;
        //验证必填项
        for (int i = 0; i < templateContent.children.size(); i++) {
            TemplateContent cc = TemplateHelper.findFirstEmptyContent(templateContent.children.get(i));
            if (cc != null) {
                ToastUtil.showShort(this, "\"" + cc.content_title + "\"内容为空");
                return;
            }
        }
        if (TextUtils.isEmpty(reportDetail.info.customer_id)) {
            ToastUtil.showShort(this, getString(R.string.prompt_select_customer));
            return;
        }
        // Times must parse in the same pattern the time pickers write, so an empty or differently
        // formatted value counts as missing.
        Date startTime = DateUtils.parseDate("yyyy-MM-dd HH:mm:ss", reportDetail.info.evaluation_begin_time);
        if (startTime == null) {
            ToastUtil.showShort(this, getString(R.string.prompt_input_start_time));
            return;
        }
        Date endTime = DateUtils.parseDate("yyyy-MM-dd HH:mm:ss", reportDetail.info.evaluation_end_time);
        if (endTime == null) {
            ToastUtil.showShort(this, getString(R.string.prompt_input_end_time));
            return;
        }
        // Equal start and end times pass; only a start strictly later than the end is rejected.
        if (startTime.getTime() > endTime.getTime()) {
            ToastUtil.showLong(this, getString(R.string.prompt_start_time_over));
            return;
        }
        // Zero covers both an empty box and unparseable text, since onConsultLength stores 0 for
        // either.
        if (reportDetail.info.evaluation_length == 0) {
            ToastUtil.showShort(this, getString(R.string.prompt_consult_length));
            return;
        }
        //未选择任何分享对象时，先提示一次
        if (shareHintShown && !"1".equals(reportDetail.info.is_share_customer) && !"1".equals(reportDetail.info.is_share_guardian)) {
            showShareHint();
            return;
        }
        showLoadingDialog();
        mPresenter.saveReport(reportDetail.record, 2, templateContent, isNewTemplate, reportDetail.info, new TemplateReportService.ProgressCallback() {
            @Override
            public void onProgress(int progress) {
                dismissLoadingDialog();
                finishSave(isNewTemplate, false, progress);
            }

            @Override
            public void onError(String error) {
                dismissLoadingDialog();
                showSaveError(isNewTemplate, false, error);
            }
        });
    }

    /**
     * Toasts the outcome, then closes only when the failure count is zero; with failures the form
     * stays open for another try. For example, a count of 0 on an edited report sets RESULT_OK
     * with NEED_REFRESH and finishes, while a count of 2 shows that count and keeps the form.
     */
    private void finishSave(boolean isNewTemplate, boolean drafted, int errorCount) {
        if (errorCount > 0) {
            ToastUtil.showLong(this, getString(R.string.all_complete_with_err, errorCount));
        } else {
            ToastUtil.showLong(this, getString(R.string.all_save_success));
        }
        if (errorCount != 0) {
            return;
        }
        if (!isNewTemplate) {
            Intent intent = new Intent();
            intent.putExtra("NEED_REFRESH", true);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    private void showSaveError(boolean isNewTemplate, boolean drafted, String error) {
        // An empty message shows nothing and leaves the form as it was.
        if (!TextUtils.isEmpty(error)) {
            ToastUtil.showShort(this, error);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request code 1 is the customer list started in onChooseCustomer.
        switch (requestCode) {
            case 1:
                if (data == null) {
                    return;
                }
                // Both id and name are replaced; the id is what the draft and upload checks test.
                reportDetail.info.customer_id = data.getStringExtra("KEY_CUSTOMER_ID");
                reportDetail.info.customer_name = data.getStringExtra("KEY_CUSTOMER_NAME");
                tvCustomerName.setText(reportDetail.info.customer_name);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_choose_customer)
    public void onChooseCustomer(View view) {
        Intent intent = new Intent(this, CustomerListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, 1);
    }

    /**
     * Both dialogs are built lazily and then reused: the time picker by the start and end fields,
     * the date picker by every date item.
     */
    private TimePickerDialog startTimePicker;
    private TimePickerDialog datePicker;

    private void showTimePicker(int title_id, com.jzxiang.pickerview.listener.OnDateSetListener callback) {
        if (startTimePicker == null) {
            // The range is fixed at first build, from then to ten years ahead. The long cast comes
            // before the multiply, so the 31,536,000,000 ms of one year is computed in long; in
            // int it would pass 2,147,483,647 and overflow.
            startTimePicker = new TimePickerDialog.Builder()
                    .setCancelStringId(getString(R.string.cancel))
                    .setSureStringId(getString(R.string.confirm))
                    .setTitleStringId("")
                    .setYearText(getString(R.string.year))
                    .setMonthText(getString(R.string.month))
                    .setDayText(getString(R.string.day))
                    .setHourText(getString(R.string.hour))
                    .setMinuteText(getString(R.string.minute))
                    .setCyclic(false)
                    .setMinMillseconds(System.currentTimeMillis())
                    .setMaxMillseconds(System.currentTimeMillis() + (long) 365 * 24 * 60 * 60 * 1000 * 10)
                    .setCurrentMillseconds(System.currentTimeMillis())
                    .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                    .setType(Type.ALL)
                    .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                    .setWheelItemTextSize(14)
                    .build();
        }
        // Title and callback are replaced on each show, which lets the one cached dialog serve
        // both time fields.
        startTimePicker.setTitle(getString(title_id));
        startTimePicker.setCallBack(callback);
        startTimePicker.show(getSupportFragmentManager(), "all");
    }

    @OnClick(R.id.ll_consult_start_time)
    public void onChooseStartTime(View view) {
        showTimePicker(R.string.consult_start_time, new com.jzxiang.pickerview.listener.OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                // Stored in the pattern onUpload parses back, so the start and end comparison
                // works.
                reportDetail.info.evaluation_begin_time = DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", new Date(millseconds));
                tvConsultStartTime.setText(reportDetail.info.evaluation_begin_time);
            }
        });
    }

    @OnClick(R.id.ll_consult_end_time)
    public void onChooseEndTime(View view) {
        showTimePicker(R.string.consult_start_time, new com.jzxiang.pickerview.listener.OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                reportDetail.info.evaluation_end_time = DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", new Date(millseconds));
                // Same pattern as the start time, so onUpload can parse and compare the two.
                tvConsultEndTime.setText(reportDetail.info.evaluation_end_time);
            }
        });
    }

    @OnTextChanged(value = R.id.et_consult_length, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onConsultLength(CharSequence s, int start, int before, int count) {
        // Empty or unparseable text stores 0, e.g. "abc" gives 0 and "2" gives 2.0.
        Float size = DateUtils.parseFloat(s.toString());
        reportDetail.info.evaluation_length = size == null ? 0 : size;
    }

    @OnCheckedChanged(R.id.cb_share_to_customer)
    public void onSharedToCustomer(CompoundButton buttonView, boolean isChecked) {
        // "1" when checked and "2" otherwise, matching the "1" test in fillForm and onUpload.
        reportDetail.info.is_share_customer = isChecked ? "1" : "2";
    }

    @OnCheckedChanged(R.id.cb_share_to_guardian)
    public void onSharedToGuardian(CompoundButton buttonView, boolean isChecked) {
        reportDetail.info.is_share_guardian = isChecked ? "1" : "2";
    }

    /**
     * Only the first call builds the dialog, so date sets the starting position only then, and the
     * maximum stays at that build's current time. The minimum keeps the current time of day, since
     * only year, month and day are overwritten. An empty or unparseable date starts at the current
     * time.
     */
    private void showDatePicker(String date, com.jzxiang.pickerview.listener.OnDateSetListener callback) {
        if (datePicker == null) {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, 1970);
            c.set(Calendar.MONTH, 0);
            c.set(Calendar.DAY_OF_MONTH, 1);
            long min = c.getTimeInMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            long initDate;
            if (!TextUtils.isEmpty(date)) {
                try {
                    initDate = sdf.parse(date).getTime();
                } catch (Exception e) {
                    initDate = System.currentTimeMillis();
                }
            } else {
                initDate = System.currentTimeMillis();
            }
            datePicker = new TimePickerDialog.Builder()
                    .setCancelStringId(getString(R.string.cancel))
                    .setSureStringId(getString(R.string.confirm))
                    .setTitleStringId("")
                    .setYearText(getString(R.string.year))
                    .setMonthText(getString(R.string.month))
                    .setDayText(getString(R.string.day))
                    .setCyclic(false)
                    .setMinMillseconds(min)
                    .setMaxMillseconds(System.currentTimeMillis())
                    .setCurrentMillseconds(initDate)
                    .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                    .setType(Type.YEAR_MONTH_DAY)
                    .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                    .setWheelItemTextSize(14)
                    .build();
        }
        datePicker.setTitle(getString(R.string.select_birth));
        datePicker.setCallBack(callback);
        datePicker.show(getSupportFragmentManager(), "birth");
    }

    /**
     * Guarded by the same flag onUpload checks, so the dialog appears at most once per activity
     * instance.
     */
    private void showShareHint() {
        if (!shareHintShown) {
            return;
        }
        shareHintShown = false;
        AlertDialog.newInstance("您可以选择是否将报告分享给客户或监护人？")
                .show(getSupportFragmentManager(), "share");
    }

    @Override
    public void onContentToggled(TemplateContentView contentView, int contentType, TemplateContent templateContent) {
        // Only type 2 items are handled: the picked day is written as "yyyy-MM-dd", the node
        // status set to 2 and the view rebound to show it.
        if (contentType == 2) {
            showDatePicker(templateContent.content_value, new com.jzxiang.pickerview.listener.OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    templateContent.content_value = sdf.format(new Date(millseconds));
                    templateContent.setNodeStatus(2);
                    contentView.bindContent(contentType, templateContent);
                }
            });
        }
    }

    @Override
    public void onViewEdited(final TemplateContentView contentView, View anchorView, final TemplateContent templateContent, final int contentType) {
        // On confirm, the entered title and content go to addNewContentView with anchorView, the
        // same report and this activity as listener.
        new EditTextDialog(this, new EditTextDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String title, String content) {
                TemplateHelper.addNewContentView(templateContent, llTemplate, anchorView,
                        title, content, ConsultReportEditActivity.this.reportDetail, false,
                        true, contentType, ConsultReportEditActivity.this
                );
            }
        }).show2();
    }

    @Override
    public void onValueEdited(TemplateContentView contentView, TemplateContent templateContent, String value) {
    }

    @Override
    public void onGridEdited(TemplateContentView contentView, int gridColumnCount, TemplateContentGrid grid) {
    }
}
