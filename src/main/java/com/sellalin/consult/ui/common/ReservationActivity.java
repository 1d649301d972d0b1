/*
 * Collects a free-text schedule plus a start and end time for the evaluator passed in the
 * launching intent, and submits them as a reservation. Both time fields share one picker dialog,
 * and each tap installs its own callback that checks the picked value against the other field
 * before storing it. The commit handler checks the text and both times, formats the times, and
 * hands them to the presenter. The activity closes only when the presenter reports success.
 */
package com.sellalin.consult.ui.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.consult.R;
import com.sellalin.consult.data.model.Evaluator;
import com.sellalin.consult.presenter.ReservationPresenter;
import com.sellalin.consult.callback.ResultCallback;
import com.sellalin.consult.ui.base.BaseTitleActivity;
import com.sellalin.consult.util.ToastUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ReservationActivity extends BaseTitleActivity<ReservationPresenter> {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    private TimePickerDialog timePickerDialog;
    private Evaluator evaluator;

    /**
     * -1 marks "not picked yet"; the end-time check and the commit checks both rely on this
     * sentinel.
     */
    private long startTimeMillis = -1;
    private long endTimeMillis = -1;
    /**
     * Captured once when the activity is created; a start time must be strictly later than this
     * instant, not later than the moment of picking.
     */
    private long createdTimeMillis = System.currentTimeMillis();

    @Override
    public int getContentView() {
        return R.layout.activity_reservation;
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without an evaluator there is nothing to book, so the screen closes at once; the return
        // also skips building the picker.
        evaluator = (Evaluator) getIntent().getSerializableExtra("KEY_EVALUATOR_DATA");
        if (evaluator == null) {
            ToastUtil.show(this, getString(R.string.prompt_evaluator_is_null));
            finish();
            return;
        }

        tvTitle.setText(getString(R.string.reservation));

        // The picker is limited to times from now onward and opens on the current time; it shows
        // year through minute wheels and does not wrap around at the ends.
        timePickerDialog = new TimePickerDialog.Builder()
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
                .setMaxMillseconds(System.currentTimeMillis() + 315360000000L)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();

    }

    /**
     * Formats a picked instant for display only, as minutes without seconds; the submitted values
     * use a separate pattern in onCommit.
     */
    private String formatTime(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CANADA);
        return sdf.format(new Date(date));
    }

    @OnClick(R.id.tv_start_time)
    public void onStartTime(View view) {
        // The dialog is shared with onEndTime, so the title and callback are replaced on every tap
        // to route the result to the start field.
        timePickerDialog.setTitle(getString(R.string.reservation_start));
        timePickerDialog.setCallBack(new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                if (millseconds <= createdTimeMillis) {
                    ToastUtil.show(ReservationActivity.this, getString(R.string.prompt_start_time_error));
                    return;
                }
                // A start time is only checked against the end when an end exists. For example,
                // with the end at 10:00, picking 11:00 is rejected, while any later start is
                // accepted while the end is still -1.
                if (millseconds > endTimeMillis && endTimeMillis != -1) {
                    ToastUtil.show(ReservationActivity.this, getString(R.string.prompt_start_time_over));
                    return;
                }
                tvStartTime.setText(formatTime(millseconds));
                startTimeMillis = millseconds;
            }
        });
        timePickerDialog.show(getSupportFragmentManager(), "all");
    }

    @OnClick(R.id.tv_end_time)
    public void onEndTime(View view) {
        timePickerDialog.setTitle(getString(R.string.reservation_end));
        timePickerDialog.setCallBack(new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                // An end time requires a start time first. An end equal to the start passes,
                // because only a strictly earlier value is rejected.
                if (startTimeMillis == -1) {
                    ToastUtil.show(ReservationActivity.this, getString(R.string.prompt_end_time_no_starttime));
                    return;
                }
                if (millseconds < startTimeMillis) {
                    ToastUtil.show(ReservationActivity.this, getString(R.string.prompt_end_time_error));
                    return;
                }
                tvEndTime.setText(formatTime(millseconds));
                endTimeMillis = millseconds;
            }
        });
        timePickerDialog.show(getSupportFragmentManager(), "all");
    }

    @OnClick(R.id.btn_commit)
    public void onCommit(View view) {
        String schedule = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(schedule)) {
            ToastUtil.show(this, getString(R.string.prompt_input_schedule));
            return;
        }

        // The -1 sentinel fails the <= 0 test, so an unpicked time is caught here.
        if (startTimeMillis <= 0) {
            ToastUtil.show(this, getString(R.string.prompt_input_start_time));
            return;
        }

        if (endTimeMillis <= 0) {
            ToastUtil.show(this, getString(R.string.prompt_input_end_time));
            return;
        }

        // The presenter receives second-precision strings, for example "yyyy-MM-dd HH:mm:ss",
        // unlike the minute-only text on screen.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String startTime = sdf.format(new Date(startTimeMillis));
        String endTime = sdf.format(new Date(endTimeMillis));

        showLoadingDialog();
        mPresenter.updateReservation(evaluator.id, evaluator.name, schedule, startTime, endTime, new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg) {
                // The loading dialog is dismissed and the message shown in both outcomes; only
                // success closes the screen, so on failure the user can retry with the same
                // inputs.
                dismissLoadingDialog();
                ToastUtil.show(ReservationActivity.this, msg);
                if (success) {
                    finish();
                }
            }
        });
    }
}
