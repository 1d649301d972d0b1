/*
 * Profile entry form for name, sex, birthday and mobile number, prefilled from the stored login
 * data the presenter returns. initView fills the fields and builds a date picker bounded from 1970
 * to now. It also marks the name, sex and birthday labels as required. Tapping the birthday opens
 * the picker and writes the chosen day back as yyyy-MM-dd. onCommit checks the three required
 * values in order and sends them with the optional mobile number through the presenter. It closes
 * the screen only when the request succeeds.
 */
package com.sellalin.consult.ui.common;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.consult.R;
import com.sellalin.consult.presenter.EntryPresenter;
import com.sellalin.consult.data.model.LoginData;
import com.sellalin.consult.data.model.response.EntryInfoRsp;
import com.sellalin.consult.ui.base.BaseTitleActivity;
import com.sellalin.consult.util.SystemBarUtil;
import com.sellalin.consult.util.ToastUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EntryInfoActivity extends BaseTitleActivity<EntryPresenter> {

    @BindView(R.id.tv_birth) TextView tvBirth;
    @BindView(R.id.et_name) EditText etName;
    @BindView(R.id.rg_sex) RadioGroup rgSex;
    @BindView(R.id.et_mobile) EditText etMobile;

    /**
     * Built once in initView with fixed bounds; onBirth only sets its title and callback before
     * showing it.
     */
    private TimePickerDialog datePicker;

    @Override
    public int getContentView() {
        return R.layout.activity_entry_info;
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected int getDefaultBackgroundColor() {
        return ContextCompat.getColor(this, android.R.color.white);
    }

    @Override
    protected int getDefaultTextColor() {
        return ContextCompat.getColor(this, android.R.color.black);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //status bar
        SystemBarUtil.setStatusBarTransparent(this, false, true);
        // With the status bar transparent, fitting system windows keeps the content clear of it.
        getRootView().setFitsSystemWindows(true);

        setTitle(getString(R.string.entry_info));
        LoginData loginData = mPresenter.getLoginData();
        if (loginData != null) {
            // An empty stored birthday leaves the birthday view unchanged.
            if (!TextUtils.isEmpty(loginData.birth)) {
                tvBirth.setText(loginData.birth);
            }
            etName.setText(loginData.name);
            // Sex code "1" selects male, and any other value selects female. onCommit maps the
            // choice back to "1" or "2".
            if ("1".equals(loginData.sex)) {
                rgSex.check(R.id.rb_male);
            } else {
                rgSex.check(R.id.rb_female);
            }
            if (!TextUtils.isEmpty((loginData.mobile))) {
                etMobile.setText(loginData.mobile);
            }
        }

        // 年龄最小值
        Calendar calendar = Calendar.getInstance();
        // Only year, month and day are set, so the minimum keeps the current time of day.
        calendar.set(Calendar.YEAR, 1970);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DATE, 1);
        long minMillis = calendar.getTimeInMillis();
        long maxMillis = System.currentTimeMillis(); // 年龄最大值
        long defMillis = maxMillis; // 默认值
        // 格式化的日期字符串
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // With login data present, the picker opens on the stored birthday. A value that fails to
        // parse as yyyy-MM-dd falls back to the current time, which is also the default without
        // login data.
        if (loginData != null) {
            try {
                defMillis = format.parse(loginData.birth).getTime();
            } catch (Exception e) {
                defMillis = System.currentTimeMillis();
            }
        }

        datePicker = new TimePickerDialog.Builder()
                .setCancelStringId(getString(R.string.cancel))
                .setSureStringId(getString(R.string.confirm))
                .setTitleStringId("")
                .setYearText(getString(R.string.year))
                .setMonthText(getString(R.string.month))
                .setDayText(getString(R.string.day))
                .setCyclic(false)
                .setMinMillseconds(minMillis)
                .setMaxMillseconds(System.currentTimeMillis()) //不能超过当前时间
                .setCurrentMillseconds(defMillis)
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(14)
                .build();

        // Each label gets a red asterisk after its text, marking the fields that onCommit
        // requires.
        TextView tvNameLabel = (TextView) findViewById(R.id.tv_name_label);
        tvNameLabel.setText(buildRequiredLabel(tvNameLabel, getString(R.string.nick_name_setting)));
        TextView tvSexLabel = (TextView) findViewById(R.id.tv_sex_label);
        tvSexLabel.setText(buildRequiredLabel(tvSexLabel, getString(R.string.sex_setting)));
        TextView tvBirthLabel = (TextView) findViewById(R.id.tv_birth_label);
        tvBirthLabel.setText(buildRequiredLabel(tvBirthLabel, getString(R.string.birth_setting)));
    }

    @OnClick(R.id.tv_birth)
    public void onBirth(View view) {
        // The callback is set again on each tap, and it replaces the birthday text with the picked
        // day.
        datePicker.setTitle(getString(R.string.select_birth));
        datePicker.setCallBack(new com.jzxiang.pickerview.listener.OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millis) {
                tvBirth.setText(formatBirth(millis));
            }
        });
        datePicker.show(getSupportFragmentManager(), "birth");
    }

    /**
     * Uses the same yyyy-MM-dd pattern as the parse in initView, so a saved value reopens the
     * picker on the same day.
     */
    private String formatBirth(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return format.format(new Date(millis));
    }

    @OnClick(R.id.btn_commit)
    public void onCommit(View view) {
        String name = etName.getText().toString().trim();
        // Checks stop at the first missing value with a toast, in the order name, sex, birthday.
        // Mobile is optional and may be sent empty.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(this, "请输入姓名");
            return;
        }
        String sex = null;
        // -1 means no radio button is checked, which is possible when no login data preselected
        // one.
        int sexResId = rgSex.getCheckedRadioButtonId();
        if (sexResId != -1) {
            // Any checked button other than male maps to "2".
            if (sexResId == R.id.rb_male) {
                sex = "1";
            } else {
                sex = "2";
            }
        }
        if (TextUtils.isEmpty(sex)) {
            ToastUtil.show(this, "请输入性别");
            return;
        }
        String birth = tvBirth.getText().toString().trim();
        if (TextUtils.isEmpty(birth)) {
            ToastUtil.show(this, "请输入生日");
            return;
        }
        String mobile = etMobile.getText().toString().trim();

        // The loading dialog is dismissed in the reply callback.
        showLoadingDialog();
        mPresenter.loadEntryInfo(name, sex, birth, mobile, new EntryPresenter.EntryCallback() {
            @Override
            public void onEntryInfo(boolean success, EntryInfoRsp.Data data, String message) {
                dismissLoadingDialog();
                ToastUtil.show(EntryInfoActivity.this, message);

                // Stored login data is updated from the response and saved. The screen closes only
                // when the request succeeded. A failure brings no data.
                LoginData loginData = mPresenter.getLoginData();
                if (loginData != null && data != null) {
                    data.save(loginData);
                    mPresenter.saveLoginData(loginData);
                }

                if (success) {
                    finish();
                }
            }
        });
    }

    /**
     * Builds the label text followed by " *", with the label in black and the asterisk in red.
     * Example: a 4-character label gives a black span over 0..4 and a red span over 4..6.
     */
    private SpannableStringBuilder buildRequiredLabel(TextView tv, String label) {
        SpannableStringBuilder labelBuilder = new SpannableStringBuilder();
        labelBuilder.append(label);
        int len = labelBuilder.length();
        labelBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.black)), 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        labelBuilder.append(" *");
        labelBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red)), len, labelBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return labelBuilder;
    }
}
