/*
 * Emergency screen with two actions: calling one of the customer phone numbers loaded through the
 * presenter, and recording a voice clip by holding a button. The clip is uploaded once the
 * recorder reports success. Touch events on the record button drive the recorder through
 * startRecording and stopRecording. The AudioRecorder calls back into this activity through
 * IAudioRecordCallback, which updates the button text, the cancel tip and the chronometer. The
 * recording, inCancelZone and touchPressed flags are shared between the touch listener and those
 * callbacks. The recorder is created lazily on the first press, stopped on pause and released on
 * destroy.
 */
package com.sellalin.consult.ui.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.consult.R;
import com.sellalin.consult.callback.ResultCallback;
import com.sellalin.consult.presenter.CustomerPresenter;
import com.sellalin.consult.data.model.CustomerTel;
import com.sellalin.consult.ui.base.BaseTitleActivity;
import com.sellalin.consult.util.ToastUtil;
import com.sellalin.consult.view.popup.CallPopupWindow;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;

import java.io.File;
import java.util.List;

public class EmergencyActivity extends BaseTitleActivity<CustomerPresenter> implements IAudioRecordCallback {

    @BindView(R.id.root)
    View root;
    @BindView(R.id.btn_emergency_call)
    Button btnEmergencyCall;

    /**
     * Stays null until loadCustomerTels delivers a result; until then, or when the list is empty,
     * the call button does nothing.
     */
    private List<CustomerTel> customerTels;

    @BindView(R.id.timer)
    Chronometer time;
    @BindView(R.id.timer_tip) TextView timerTip;
    @BindView(R.id.timer_tip_container) LinearLayout timerTipContainer;
    @BindView(R.id.audioRecordBtn)
    Button audioRecordBtn;

    // Audio record
    protected AudioRecorder recorder;
    @BindView(R.id.layoutPlayAudio)
    View audioAnimLayout;
    /**
     * Set when the recorder reports a start and cleared in stopRecording; setCancelState and
     * onRecordFail act only while it is true.
     */
    private boolean recording = false; // 是否正在录音
    /**
     * Holds the last cancel state shown by updateCancelTip, so a drag redraws the tip only when it
     * crosses the boundary.
     */
    private boolean inCancelZone = false; // 是否正在拖动取消
    /**
     * True while a finger is on the record button. If the press has already ended before the
     * recorder starts, onRecordStart skips its UI changes.
     */
    private boolean touchPressed = false;
    private boolean canRecord = true;

    @Override
    public int getContentView() {
        return R.layout.activity_emergency;
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.rescue));
        // Loading is asynchronous, and the result lands in customerTels through the callback.
        loadCustomerTels();

        setupRecordTouch();
    }

    private void loadCustomerTels() {
        mPresenter.loadCustomerTels(new CustomerPresenter.CustomerCallback() {
            @Override
            public void onCustomerTels(List<CustomerTel> tels) {
                customerTels = tels;
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtil.showError(EmergencyActivity.this, errorMessage);
            }
        });
    }

    @OnClick(R.id.btn_emergency_call)
    public void emergencyCall(View view) {
        if (customerTels != null && customerTels.size() > 0) {
            CallPopupWindow popupWindow = new CallPopupWindow(this, customerTels, new CallPopupWindow.PhoneSelectListener() {
                @Override
                public void onPhoneSelected(String phone) {
                    // A selected number is dialed directly only when CALL_PHONE is already
                    // granted; otherwise nothing happens, as no permission request is made here.
                    if (ContextCompat.checkSelfPermission(EmergencyActivity.this,
                            Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                        startActivity(i);
                    }
                }
            });
            popupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupRecordTouch() {
        audioRecordBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press builds the recorder if needed and starts it. Lifting or a cancel ends
                // the recording and discards it when the finger ends outside the button. A move
                // only updates the cancel tip.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchPressed = true;
                    initRecorder();
                    startRecording();
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    touchPressed = false;
                    boolean cancel = isTouchOutside(v, event);
                    stopRecording(cancel);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    touchPressed = true;
                    boolean cancel = isTouchOutside(v, event);
                    setCancelState(cancel);
                }
                // Returning false leaves the event unconsumed, so the button still gets its normal
                // touch handling.
                return false;
            }
        });
    }

    /**
     * Tests the raw screen position against the left edge, the right edge and a top edge 40 pixels
     * above the view. There is no bottom check, so any point below the button counts as inside.
     * Example: a view at x=100, y=500 with width 200 gives outside for rawX 90, rawX 350 or rawY
     * 455, and inside for rawX 150 with rawY 470 or 900.
     */
    private static boolean isTouchOutside(View view, MotionEvent event) {
        int[] l = new int[2];
        view.getLocationOnScreen(l);
        int x = l[0];
        int y = l[1];

        if (event.getRawX() < x ||
                event.getRawX() > (x + view.getWidth()) ||
                event.getRawY() < (y - 40)) {
            return true;
        }

        return false;
    }

    private void initRecorder() {
        // Created once and reused. Record type and maximum length come from the NIM UIKit options,
        // and this activity receives the callbacks.
        if (recorder == null) {
            UIKitOptions options = NimUIKitImpl.getOptions();
            recorder = new AudioRecorder(this, options.audioRecordType, options.audioRecordMaxTime, this);
        }
    }

    private void startRecording() {
        // Keeps the screen awake while recording; stopRecording clears the same flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        recorder.startRecord();
        // Each new recording starts outside the cancel zone, which matches the tip that
        // onRecordStart shows.
        inCancelZone = false;
    }

    @Override
    public void onRecordReady() {

    }

    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {
        recording = true;
        if (!touchPressed) {
            return;
        }

        audioRecordBtn.setText(R.string.record_audio_end);
        updateCancelTip(false);
        showRecordAnimation();
    }

    private void showRecordAnimation() {
        audioAnimLayout.setVisibility(View.VISIBLE);

        // The chronometer counts from now, so it shows the length of this recording.
        time.setBase(SystemClock.elapsedRealtime());
        time.start();
    }

    private void updateCancelTip(boolean cancel) {
        if (cancel) {
            timerTip.setText(R.string.recording_cancel_tip);
            timerTipContainer.setBackgroundResource(R.drawable.nim_cancel_record_red_bg);
        } else {
            timerTip.setText(R.string.recording_cancel);
            // Resource 0 removes the red background set for the cancel state.
            timerTipContainer.setBackgroundResource(0);
        }
    }

    private void stopRecording(boolean cancel) {
        recording = false;

        // setFlags with value 0 and the keep-screen-on mask clears only that flag.
        getWindow().setFlags(0,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Passes the cancel decision from the touch position, or true from onPause, to the
        // recorder.
        recorder.completeRecord(cancel);
        audioRecordBtn.setText(R.string.start_record);

        hideRecordAnimation();
    }

    private void setCancelState(boolean cancel) {
        // Ignored outside a recording and when the state is unchanged, so the tip is redrawn only
        // on a change.
        if (!recording) {
            return;
        }

        if (inCancelZone == cancel) {
            return;
        }

        inCancelZone = cancel;
        updateCancelTip(cancel);
    }

    @Override
    public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
        showLoadingDialog();
        // The clip is uploaded right away, and the loading dialog is closed in the callback
        // whatever the outcome.
        mPresenter.uploadFiles(audioFile, new ResultCallback() {
            @Override
            public void onResult(boolean success, String errorMessage) {
                dismissLoadingDialog();
                String message = success ? "录音上传成功" : errorMessage;
                ToastUtil.show(EmergencyActivity.this, message);
            }
        });
    }

    @Override
    public void onRecordFail() {
        // An error shows only while the recording flag is still set, that is, after the start and
        // before stopRecording.
        if (recording) {
            ToastUtil.showError(this, getString(R.string.recording_error));
        }
    }

    @Override
    public void onRecordCancel() {

    }

    @Override
    public void onRecordReachedMaxTime(final int maxTime) {
        // The animation is hidden before asking. Cancel leaves the recorder as it is, while OK
        // hands the end of the recording back to the recorder with the maximum time.
        hideRecordAnimation();

        EasyAlertDialogHelper.createOkCancelDiolag(this, "", getString(R.string.recording_max_time), false, new EasyAlertDialogHelper.OnDialogActionListener() {
            @Override
            public void doCancelAction() {
            }

            @Override
            public void doOkAction() {
                recorder.handleEndRecord(true, maxTime);
            }
        }).show();
    }

    private void hideRecordAnimation() {
        audioAnimLayout.setVisibility(View.GONE);

        time.stop();
        // Resetting the base makes the stopped chronometer read zero until the next start.
        time.setBase(SystemClock.elapsedRealtime());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Once a recorder exists, leaving the screen always calls stopRecording with cancel set.
        if (recorder != null) {
            stopRecording(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recorder != null) {
            // Releases the recorder; there is nothing to release if the button was never pressed.
            recorder.destroyAudioRecorder();
        }
    }
}
