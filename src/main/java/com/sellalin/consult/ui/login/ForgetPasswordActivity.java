/*
 * Shows ForgetPasswordFragment full screen: initView() makes the status bar transparent, then puts
 * a new fragment into R.id.container of activity_container under the fragment's TAG.
 */
package com.sellalin.consult.ui.login;

import android.os.Bundle;

import com.sellalin.consult.R;
import com.sellalin.consult.ui.base.BaseActivity;
import com.sellalin.consult.ui.login.fm.ForgetPasswordFragment;
import com.sellalin.consult.util.SystemBarUtil;

public class ForgetPasswordActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_container;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        SystemBarUtil.setStatusBarTransparent(this, false, true);
        ForgetPasswordFragment fragment = ForgetPasswordFragment.newInstance();
        // replace, rather than add, leaves a single fragment in the container even when a
        // recreated activity gets its old fragment restored.
        getSupportFragmentTransaction().replace(R.id.container, fragment, ForgetPasswordFragment.TAG).commit();
    }
}
