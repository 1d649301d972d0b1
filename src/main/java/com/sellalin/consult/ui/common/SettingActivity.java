/*
 * Settings screen whose logout row, wired by the generated view binding, sends the user to
 * MainActivity through startWithQuit. It then logs out of the NIM authentication service.
 */
package com.sellalin.consult.ui.common;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.sellalin.consult.R;
import com.sellalin.consult.ui.base.BaseTitleActivity;
import com.sellalin.consult.ui.main.MainActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

public class SettingActivity extends BaseTitleActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.setting));
    }

    private void logoutAccount() {
        // MainActivity is started before the NIM logout request is made.
        MainActivity.startWithQuit(this, false);
        NIMClient.getService(AuthService.class).logout();
    }

    @OnClick(R.id.ly_logout)
    public void logout(View v) {
        logoutAccount();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    public boolean hasTitle() {
        return true;
    }
}
