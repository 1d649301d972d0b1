/*
 * Drives a password-reset screen: the user requests a verification code for an account, then
 * submits that code with a new password. getAuthcode sorts the account with KeyboardUtil checks
 * and calls presenter.sendCode or presenter.verifyCode. On success it starts a one-minute
 * countdown on the code button and records userType. confirm checks every field in order, then
 * passes account, password, code and that stored userType to presenter.resetPassword, starting
 * MainActivity on success. While either request is pending the host's loading dialog is shown when
 * the host is a BaseActivity; the countdown timer is built in initView and cancelled in onDestroy.
 */
package com.sellalin.consult.ui.login.fm;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.consult.R;
import com.sellalin.consult.presenter.UserPresenter;
import com.sellalin.consult.data.model.LoginData;
import com.sellalin.consult.ui.base.BaseActivity;
import com.sellalin.consult.ui.base.BaseFragment;
import com.sellalin.consult.ui.main.MainActivity;
import com.sellalin.consult.util.DensityUtil;
import com.sellalin.consult.util.ToastUtil;
import com.sellalin.consult.util.KeyboardUtil;

public class ForgetPasswordFragment extends BaseFragment<UserPresenter> {

    public static final String TAG = ForgetPasswordFragment.class.getSimpleName();
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_authcode)
    EditText etAuthCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_password_toggle)
    ImageView ivPasswordToggle;
    @BindView(R.id.et_password_confirm)
    EditText etPasswordConfirm;
    @BindView(R.id.iv_password_confirm_toggle)
    ImageView ivPasswordConfirmToggle;
    @BindView(R.id.btn_get_authcode)
    Button btnGetAuthCode;
    /**
     * Track whether each password field currently shows plain text; each toggle flips its flag and
     * picks the input type and icon from the new value.
     */
    private boolean passwordVisible = false;
    private boolean passwordConfirmVisible = false;
    /**
     * Built once in initView and started only after a successful code request; its callbacks touch
     * the button, so it is cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    // "1" after a code was sent through the first account kind, "2" through the second
    private String userType = "1";

    public static ForgetPasswordFragment newInstance() {
        return new ForgetPasswordFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forget_password;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Runs for 60 000 ms with a tick every 1000 ms. Each tick disables the button and shows
        // whole seconds left, truncated by integer division, so 59 400 ms remaining shows 59.
        // onFinish re-enables the button and restores its label.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnGetAuthCode.setEnabled(false);
                btnGetAuthCode.setText(getString(R.string.prompt_time_count, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                btnGetAuthCode.setEnabled(true);
                btnGetAuthCode.setText(R.string.get_authcode);
            }
        };
    }

    /**
     * Finishes the host activity, or does nothing when getActivity returns null because the
     * fragment is not attached.
     */
    @OnClick(R.id.iv_close)
    public void close() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @OnClick(R.id.btn_get_authcode)
    public void getAuthcode(View view) {
        DensityUtil.hideKeyboard(view);
        // Captured once so both callbacks dismiss the dialog on the same activity that showed it.
        final Activity currentActivity = getActivity();
        String account = etUserName.getText().toString().trim();
        // An account failing isValidAccount gets a toast and no request. A valid account that is
        // neither isMobile nor isEmail matches neither branch below, so no request is made and no
        // message appears.
        if (!KeyboardUtil.isValidAccount(account)) {
            ToastUtil.showShort(getActivity(), getString(R.string.wrong_account));
        } else if (KeyboardUtil.isMobile(account)) {
            if (currentActivity instanceof BaseActivity) {
                ((BaseActivity) currentActivity).showLoadingDialog();
            }
            presenter.sendCode(account, new UserPresenter.CodeCallback() {
                @Override
                public void onSuccess(String msg) {
                    if (currentActivity instanceof BaseActivity) {
                        ((BaseActivity) currentActivity).dismissLoadingDialog();
                    }
                    ToastUtil.showLong(getActivity(), msg);
                    // The countdown and the account kind are set only on success; after a failure
                    // userType keeps its previous value, which is "1" if no code has been sent
                    // yet.
                    countDownTimer.start();
                    userType = "1";
                }

                @Override
                public void onFailure(String msg) {
                    if (currentActivity instanceof BaseActivity) {
                        ((BaseActivity) currentActivity).dismissLoadingDialog();
                    }
                    ToastUtil.showLong(getActivity(), msg);
                }
            });
        } else if (KeyboardUtil.isEmail(account)) {
            if (currentActivity instanceof BaseActivity) {
                ((BaseActivity) currentActivity).showLoadingDialog();
            }
            // Email accounts go through verifyCode instead of sendCode, and this path shows short
            // toasts where the mobile path shows long ones.
            presenter.verifyCode(account, new UserPresenter.CodeCallback() {
                @Override
                public void onSuccess(String msg) {
                    if (currentActivity instanceof BaseActivity) {
                        ((BaseActivity) currentActivity).dismissLoadingDialog();
                    }
                    ToastUtil.showShort(getActivity(), msg);
                    countDownTimer.start();
                    userType = "2";
                }

                @Override
                public void onFailure(String msg) {
                    if (currentActivity instanceof BaseActivity) {
                        ((BaseActivity) currentActivity).dismissLoadingDialog();
                    }
                    ToastUtil.showShort(getActivity(), msg);
                }
            });
        }
    }

    @OnClick(R.id.iv_password_toggle)
    public void passwordToggle(View view) {
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ivPasswordToggle.setImageResource(R.mipmap.btn_password_show);
        } else {
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivPasswordToggle.setImageResource(R.mipmap.btn_password_shutdown);
        }
        // Puts the cursor back at the end of the text after the input type change.
        etPassword.setSelection(etPassword.getText().length());
    }

    @OnClick(R.id.iv_password_confirm_toggle)
    public void passwordConfirmToggle(View view) {
        passwordConfirmVisible = !passwordConfirmVisible;
        if (passwordConfirmVisible) {
            etPasswordConfirm.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ivPasswordConfirmToggle.setImageResource(R.mipmap.btn_password_show);
        } else {
            etPasswordConfirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivPasswordConfirmToggle.setImageResource(R.mipmap.btn_password_shutdown);
        }
        etPasswordConfirm.setSelection(etPasswordConfirm.getText().length());
    }

    @OnClick(R.id.btn_confirm)
    public void confirm(View view) {
        DensityUtil.hideKeyboard(view);
        String account = etUserName.getText().toString().trim();
        // Checks run in a fixed order and stop at the first failure, each with its own toast:
        // account, empty code, empty password, length under six, mismatch with the confirmation.
        if (!KeyboardUtil.isValidAccount(account)) {
            ToastUtil.showLong(getActivity(), getString(R.string.wrong_account));
            return;
        }
        String password = etPassword.getText().toString().trim();
        String authCode = etAuthCode.getText().toString().trim();
        if (TextUtils.isEmpty(authCode)) {
            ToastUtil.showLong(getActivity(), getString(R.string.wrong_authcode));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showLong(getActivity(), getString(R.string.wrong_password_null));
            return;
        }
        // Length is measured after trim, so "abc12 " counts as 5 characters and is rejected.
        if (password.length() < 6) {
            ToastUtil.showLong(getActivity(), getString(R.string.wrong_password_short));
            return;
        }
        // The confirmation is trimmed too, so trailing spaces in either field do not cause a
        // mismatch.
        if (!password.equals(etPasswordConfirm.getText().toString().trim())) {
            ToastUtil.showLong(getActivity(), getString(R.string.wrong_password_confirm));
            return;
        }
        final Activity currentActivity = getActivity();
        if (currentActivity instanceof BaseActivity) {
            ((BaseActivity) currentActivity).showLoadingDialog();
        }
        // userType is whatever the last successful code request stored, which ties the reset to
        // the channel the code went through.
        presenter.resetPassword(account, password, authCode, userType, new UserPresenter.AuthListener() {
            @Override
            public void onAuthSuccess(LoginData data, String msg) {
                if (currentActivity instanceof BaseActivity) {
                    ((BaseActivity) currentActivity).dismissLoadingDialog();
                }
                ToastUtil.showLong(getActivity(), msg);
                // On success MainActivity is started with a null second argument; this fragment's
                // activity is not finished here.
                MainActivity.start(getActivity(), null);
            }

            @Override
            public void onAuthFailure(String msg) {
                if (currentActivity instanceof BaseActivity) {
                    ((BaseActivity) currentActivity).dismissLoadingDialog();
                }
                ToastUtil.showLong(getActivity(), msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so onTick and onFinish do not run against this fragment's button
        // after it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
