/*
 * Drives a login screen for one kind of user, given at creation. initView restores the auto-login
 * checkbox from the presenter's stored value and saves it on every change. It also fills in the
 * account from the first stored login when that login's user_type matches. doLogin checks the
 * account and password, then calls presenter.login with a doctor flag derived from the type. On
 * success it saves the checkbox again and opens MainActivity; on failure it clears the checkbox.
 * Two text links open the forgot-password and registration activities.
 */
package com.sellalin.consult.ui.login.fm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.consult.R;
import com.sellalin.consult.presenter.LoginPresenter;
import com.sellalin.consult.app.App;
import com.sellalin.consult.data.model.LoginData;
import com.sellalin.consult.ui.base.BaseActivity;
import com.sellalin.consult.ui.base.BaseFragment;
import com.sellalin.consult.ui.login.ForgetPasswordActivity;
import com.sellalin.consult.ui.login.RegistActivity;
import com.sellalin.consult.ui.main.MainActivity;
import com.sellalin.consult.util.DensityUtil;
import com.sellalin.consult.util.ToastUtil;
import com.sellalin.consult.util.KeyboardUtil;

import java.util.List;

public class LoginFragment extends BaseFragment<LoginPresenter> {

    public static final String TAG = LoginFragment.class.getSimpleName();
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.cb_auto)
    CheckBox cbAuto;
    @BindView(R.id.iv_password_toggle)
    ImageView ivPasswordToggle;
    private boolean passwordVisible = false;
    /**
     * Read from the "user_type" argument; stays 0 when the fragment has no arguments.
     */
    private int userType;

    public static LoginFragment newInstance(int type) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putInt("user_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            userType = getArguments().getInt("user_type");
        }
        // The stored value is cast to Boolean, so the preference must hold a Boolean under this
        // key.
        boolean autoLogin = (Boolean) presenter.getValue("PREF_AUTO_LOGIN", Boolean.valueOf(false));
        // Restored before the listener below is attached, so setting the stored value here does
        // not save it again.
        cbAuto.setChecked(autoLogin);
        // Every toggle is saved at once, before any login attempt.
        cbAuto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.saveValue("PREF_AUTO_LOGIN", Boolean.valueOf(isChecked));
            }
        });
        // Only the first stored login is considered, and only when its user_type string equals
        // userType written in decimal; userType 3 matches "3". The password field is cleared
        // rather than filled.
        List<LoginData> users = presenter.getStore().getLogins();
        if (users != null && users.size() > 0) {
            LoginData user = users.get(0);
            if (String.valueOf(userType).equals(user.user_type)) {
                etUserName.setText(user.username);
                etPassword.setText("");
            }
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
        etPassword.setSelection(etPassword.getText().length());
    }

    @OnClick(R.id.btn_login)
    public void login(View view) {
        DensityUtil.hideKeyboard(view);
        doLogin();
    }

    private void doLogin() {
        String account = etUserName.getEditableText().toString().trim().toLowerCase();
        String password = etPassword.getEditableText().toString().trim();
        // the account format check is skipped when the app flag is set
        if (!App.isDebug && !KeyboardUtil.isValidAccount(account)) {
            ToastUtil.showLong(getActivity(), getString(R.string.wrong_account));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showLong(getActivity(), getString(R.string.wrong_password_null));
            return;
        }
        // Same six-character minimum as the reset screen, counted after trim.
        if (password.length() < 6) {
            ToastUtil.showLong(getActivity(), getString(R.string.wrong_password_short));
            return;
        }
        // Held so the dialog is dismissed on the activity that showed it rather than on whatever
        // getActivity returns when the callback runs.
        final Activity currentActivity = getActivity();
        if (currentActivity instanceof BaseActivity) {
            ((BaseActivity) currentActivity).showLoadingDialog();
        }
        // Type 3 is sent as the doctor flag; every other value, including the default 0, is not.
        boolean isDoctor = userType == 3;
        presenter.login(getActivity(), isDoctor, account, password, new LoginPresenter.LoginListener() {
            @Override
            public void onLoginSuccess(LoginData data, String msg) {
                if (currentActivity instanceof BaseActivity) {
                    ((BaseActivity) currentActivity).dismissLoadingDialog();
                }
                Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                // Saved again after success so the stored value matches the checkbox at the moment
                // of login.
                presenter.saveValue("PREF_AUTO_LOGIN", Boolean.valueOf(cbAuto.isChecked()));
                jumpToMain();
            }

            @Override
            public void onLoginFailure(String msg) {
                if (currentActivity instanceof BaseActivity) {
                    ((BaseActivity) currentActivity).dismissLoadingDialog();
                }
                Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                // Unchecking fires the listener set in initView, which saves false under
                // PREF_AUTO_LOGIN.
                cbAuto.setChecked(false);
            }
        });
    }

    private void jumpToMain() {
        MainActivity.start(getActivity(), null);
    }

    /**
     * Both links start their activity on top of this one without finishing it.
     */
    @OnClick(R.id.tv_forget_password)
    public void getPasswordOrRegist(View view) {
        Intent intent = new Intent(getActivity(), ForgetPasswordActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_register)
    public void regist(View view) {
        Intent intent = new Intent(getActivity(), RegistActivity.class);
        startActivity(intent);
    }

}
