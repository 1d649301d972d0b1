/*
 * Login screen with two LoginFragment tabs, one per user type, shown in a ViewPager under a tab
 * bar that the base tab activity is given. initView() checks the stored logins: the first one may
 * trigger an automatic login, and its user type picks the starting tab. A successful login opens
 * MainActivity; a failed one shows the presenter's message.
 */
package com.sellalin.consult.ui.login;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.sellalin.consult.R;
import com.sellalin.consult.app.App;
import com.sellalin.consult.data.model.LoginData;
import com.sellalin.consult.presenter.LoginPresenter;
import com.sellalin.consult.ui.base.BaseTabActivity;
import com.sellalin.consult.ui.login.fm.LoginFragment;
import com.sellalin.consult.ui.main.MainActivity;
import com.sellalin.consult.util.SystemBarUtil;
import com.sellalin.consult.util.ToastUtil;
import com.sellalin.consult.util.ViewUtil;
import com.flyco.tablayout.CommonTabLayout;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseTabActivity<LoginPresenter> implements View.OnClickListener {

    /**
     * Built when the activity is created, from the application instance's resources; the order
     * must match getFragments().
     */
    private String[] titles = new String[]{App.getInstance().getString(R.string.tab_title_login_user), App.getInstance().getString(R.string.tab_title_login_teach)};

    private final int requestCode = 110;
    private final String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    public int getContentView() {
        return R.layout.activity_login_tab;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        SystemBarUtil.setStatusBarTransparent(this, false, true);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_privacy).setOnClickListener(this);

        int index = 0;

        // 检测是否已经登录过
        List<LoginData> loginList = mPresenter.getStore().getLogins();
        if (loginList != null && loginList.size() > 0) {
            LoginData data = loginList.get(0);
            // The preference value is cast to Boolean, so both the stored value and the default
            // must be booleans.
            boolean flag = (Boolean) mPresenter.getValue("PREF_AUTO_LOGIN", false);
            // The tabs are set up on the auto-login path too, for a failed login or a user coming
            // back from the app.
            if (flag) {
                // 已开启自动登录，直接调用登录，并进入应用
                loginWithUsername(data.username);
            }

            if (!TextUtils.isEmpty(data.username)) {
                // A stored user_type of "3" selects tab 1, whose fragment is
                // LoginFragment.newInstance(3); any other type, or an empty username, keeps tab 0.
                if (String.valueOf(3).equals(data.user_type)) {
                    index = 1;
                }
            }
        }

        if (!initTab()) {
            Toast.makeText(this, "initTab出错", Toast.LENGTH_LONG).show();
            finish();
        }

        setCurrentTab(index);
    }

    private void loginWithUsername(String account) {
        // The presenter gets this activity as its context before loginNim() runs.
        mPresenter.setContext(this);
        mPresenter.loginNim(account, new LoginPresenter.LoginCallback() {
            @Override
            public void onSuccess() {
                // 直接进入应用
                MainActivity.start(LoginActivity.this, null);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showMessage(LoginActivity.this, msg);
            }
        });
    }

    @Override
    protected CommonTabLayout getTabLayout() {
        // Tab bar and pager are looked up by id across the whole window, so both ids must exist in
        // activity_login_tab.
        return (CommonTabLayout) ViewUtil.findView(getWindow().getDecorView(), R.id.ly_tab);
    }

    @Override
    protected String[] getTitles() {
        return titles;
    }

    @Override
    protected ViewPager getViewPager() {
        return (ViewPager) ViewUtil.findView(getWindow().getDecorView(), R.id.vp);
    }

    @Override
    protected ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Index 0 is type 4 and index 1 is type 3, matching the titles array and the tab that
        // initView() chooses.
        fragments.add(LoginFragment.newInstance(4));
        fragments.add(LoginFragment.newInstance(3));

        return fragments;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_privacy:
                break;
        }
    }
}
