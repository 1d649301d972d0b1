/*
 * Registration page of the login screen, where the user enters a phone number or email address,
 * requests a verification code, types a password twice and registers. newInstance stores the user
 * type in the arguments, and initView reads it back and builds a 60-second countdown for the code
 * button. A successful code request starts that countdown and records whether the code went to a
 * phone (1) or an email (2). register checks the inputs, then passes the account, password, code,
 * user type and code type as strings to presenter.login, and on success opens MainActivity. The
 * auto-login checkbox is saved through the presenter under PREF_AUTO_LOGIN each time it changes.
 */
package com.sellalin.consult.ui.login.fm;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.consult.R;
import com.sellalin.consult.data.model.LoginData;
import com.sellalin.consult.presenter.UserPresenter;
import com.sellalin.consult.ui.base.BaseActivity;
import com.sellalin.consult.ui.base.BaseFragment;
import com.sellalin.consult.ui.main.MainActivity;
import com.sellalin.consult.util.DensityUtil;
import com.sellalin.consult.util.KeyboardUtil;
import com.sellalin.consult.util.ToastUtil;

/**
 * 登录界面的注册页
 */
public class RegistFragment extends BaseFragment<UserPresenter> {
    public static final String TAG = "RegistFragment";

    /**
     * Whether the password field shows plain text. It starts hidden and each click on the toggle
     * icon flips it.
     */
    private boolean passwordVisible = false;
    private boolean passwordConfirmVisible = false;
    // 1: 手机验证码, 2: 邮箱验证码
    private int authCodeType = 1;
    /**
     * Created in initView, started only after a successful code request, and cancelled in
     * onDestroy.
     */
    private CountDownTimer authCodeTimer;
    /**
     * Read from the "user_type" argument and later sent to login as its smsType string. It stays 0
     * when the fragment has no arguments.
     */
    private int userType;

    /**
     * These view fields are filled by RegistFragment_ViewBinding when the layout is bound, and set
     * back to null on unbind.
     */
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_authcode)
    EditText etAuthCode;
    @BindView(R.id.iv_password_toggle)
    ImageView ivPasswordToggle;
    @BindView(R.id.et_password_confirm)
    EditText etPasswordConfirm;
    @BindView(R.id.iv_password_confirm_toggle)
    ImageView ivPasswordConfirmToggle;
    @BindView(R.id.cb_auto)
    CheckBox cbAuto;
    @BindView(R.id.btn_get_authcode)
    Button btnGetAuthCode;
    @BindView(R.id.btn_register)
    Button btnRegister;

    public RegistFragment() {
        // Required empty public constructor
    }

    /**
     * Puts userType in the arguments Bundle rather than a field, because the framework restores
     * arguments when it re-creates the fragment through the empty constructor.
     */
    public static RegistFragment newInstance(int userType) {
        RegistFragment fragment = new RegistFragment();
        Bundle args = new Bundle();
        args.putInt("user_type", userType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A fragment made with the plain constructor has no arguments, so userType keeps its
        // default of 0.
        if (getArguments() != null)
            userType = getArguments().getInt("user_type");

        // Runs for 60000 ms with 1000 ms ticks. Integer division shows whole seconds left, so
        // 59999 ms appears as 59. The button is disabled on each tick so no new code can be
        // requested while the countdown runs.
        authCodeTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnGetAuthCode.setEnabled(false);
                btnGetAuthCode.setText(getString(R.string.prompt_time_count, (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button is enabled again and its label goes back to
                // the normal text.
                btnGetAuthCode.setEnabled(true);
                btnGetAuthCode.setText(R.string.get_authcode);
            }
        };

        // init auto login check box
        boolean autoLogin = (boolean) presenter.getValue("PREF_AUTO_LOGIN", false);
        // The stored value is applied before the listener is attached, so this initial setChecked
        // does not write the preference back.
        cbAuto.setChecked(autoLogin);
        cbAuto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every change is saved at once. This includes the setChecked(false) made when
                // registration fails.
                presenter.saveValue("PREF_AUTO_LOGIN", isChecked);
            }
        });
    }

    @OnClick(R.id.btn_get_authcode)
    public void getAuthCode(View view) {
        DensityUtil.preventDoubleClick(view);

        // The activity is captured before the request so that the callbacks dismiss the loading
        // dialog on the same host.
        final Activity hostActivity = getActivity();
        String account = etUserName.getText().toString().trim();
        // An account that passes isValidAccount but is neither a phone number nor an email address
        // matches no branch below. In that case nothing is sent and no message is shown.
        if (!KeyboardUtil.isValidAccount(account)) {
            ToastUtil.showToast(getActivity(), getString(R.string.wrong_account));
        } else if (KeyboardUtil.isPhoneNumber(account)) {
            if (hostActivity instanceof BaseActivity)
                ((BaseActivity) hostActivity).showLoadingDialog();
            // Phone numbers go through sendCode. authCodeType changes only on success, so a failed
            // request keeps the earlier value.
            presenter.sendCode(account, new UserPresenter.CodeCallback() {
                @Override
                public void onSuccess(String msg) {
                    if (hostActivity instanceof BaseActivity)
                        ((BaseActivity) hostActivity).dismissLoadingDialog();
                    ToastUtil.showToast(getActivity(), msg);
                    authCodeTimer.start();
                    authCodeType = 1;
                }

                @Override
                public void onFailure(String msg) {
                    if (hostActivity instanceof BaseActivity)
                        ((BaseActivity) hostActivity).dismissLoadingDialog();
                    ToastUtil.showMessage(getActivity(), msg);
                }
            });
        } else if (KeyboardUtil.isEmailAddress(account)) {
            if (hostActivity instanceof BaseActivity)
                ((BaseActivity) hostActivity).showLoadingDialog();
            // Email addresses go through verifyCode. On success the same countdown starts and
            // authCodeType becomes 2.
            presenter.verifyCode(account, new UserPresenter.CodeCallback() {
                @Override
                public void onSuccess(String msg) {
                    if (hostActivity instanceof BaseActivity)
                        ((BaseActivity) hostActivity).dismissLoadingDialog();
                    ToastUtil.showMessage(getActivity(), msg);
                    authCodeTimer.start();
                    authCodeType = 2;
                }

                @Override
                public void onFailure(String msg) {
                    if (hostActivity instanceof BaseActivity)
                        ((BaseActivity) hostActivity).dismissLoadingDialog();
                    ToastUtil.showMessage(getActivity(), msg);
                }
            });
        }
    }

    @OnClick(R.id.iv_password_toggle)
    public void passwordToggle(View view) {
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            // Plain-text variation, so the password can be read.
            etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ivPasswordToggle.setImageResource(R.mipmap.btn_password_show);
        } else {
            // Text class with the password variation, so the characters are masked again.
            etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            ivPasswordToggle.setImageResource(R.mipmap.btn_password_shutdown);
        }
        // Puts the cursor after the last character once the input type has changed, so typing
        // continues at the end.
        etPassword.setSelection(etPassword.getText().length());
    }

    @OnClick(R.id.iv_password_confirm_toggle)
    public void passwordConfirmToggle(View view) {
        // Same toggle as passwordToggle, applied to the confirmation field and its own flag and
        // icon.
        passwordConfirmVisible = !passwordConfirmVisible;
        if (passwordConfirmVisible) {
            etPasswordConfirm.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ivPasswordConfirmToggle.setImageResource(R.mipmap.btn_password_show);
        } else {
            etPasswordConfirm.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            ivPasswordConfirmToggle.setImageResource(R.mipmap.btn_password_shutdown);
        }
        etPasswordConfirm.setSelection(etPasswordConfirm.getText().length());
    }

    @OnClick(R.id.btn_register)
    public void register(View view) {
        DensityUtil.preventDoubleClick(view);

        String account = etUserName.getText().toString().trim();
        if (!KeyboardUtil.isValidAccount(account)) {
            ToastUtil.showToast(getActivity(), getString(R.string.wrong_account));
            return;
        }

        // Both ints are turned into decimal strings, for example 1 becomes "1", because login
        // takes strings.
        String smsType = userType + "";
        String codeType = authCodeType + "";

        String pass = etPassword.getText().toString().trim();
        String code = etAuthCode.getText().toString().trim();
        // The checks run in this order: code present, password present, at least 6 characters,
        // confirmation matches. The first one that fails shows its message and returns. Length is
        // measured after trimming, so "  abcde " counts as 5 and is rejected as too short.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(getActivity(), getString(R.string.wrong_authcode));
            return;
        } else if (TextUtils.isEmpty(pass)) {
            ToastUtil.showToast(getActivity(), getString(R.string.wrong_password_null));
            return;
        } else if (pass.length() < 6) {
            ToastUtil.showToast(getActivity(), getString(R.string.wrong_password_short));
            return;
        } else {
            String confirm = etPasswordConfirm.getText().toString().trim();
            // Both values are trimmed before they are compared, so spaces at the ends do not cause
            // a mismatch.
            if (!pass.equals(confirm)) {
                ToastUtil.showToast(getActivity(), getString(R.string.wrong_password_confirm));
                return;
            }
        }

        final Activity hostActivity = getActivity();
        // The loading dialog is shown only if the host is a BaseActivity. Each callback checks the
        // same condition before dismissing it.
        if (hostActivity instanceof BaseActivity)
            ((BaseActivity) hostActivity).showLoadingDialog();
        // Registration goes through the login call, with the verification code and the two type
        // strings added to the credentials.
        presenter.login(account, pass, code, smsType, codeType, new UserPresenter.AuthListener() {
            @Override
            public void onAuthSuccess(LoginData data, String msg) {
                if (hostActivity instanceof BaseActivity)
                    ((BaseActivity) hostActivity).dismissLoadingDialog();
                ToastUtil.showToast(getActivity(), msg);
                MainActivity.start(getActivity(), null);
            }

            @Override
            public void onAuthFailure(String msg) {
                if (hostActivity instanceof BaseActivity)
                    ((BaseActivity) hostActivity).dismissLoadingDialog();
                ToastUtil.showToast(getActivity(), msg);
                // Unchecking the box fires the listener set in initView, which saves
                // PREF_AUTO_LOGIN as false.
                cbAuto.setChecked(false);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the countdown so that no later tick touches the button after the fragment is gone.
        if (authCodeTimer != null)
            authCodeTimer.cancel();
    }
}
