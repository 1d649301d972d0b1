/*
 * Hosts the home chat fragment in a tab layout. onCreate sets the layout, asks for storage,
 * camera, phone state, audio and location permissions in one request, and then shows the home
 * fragment. Permission results are handed back to MPermission so that its own result handling
 * runs.
 */
package com.sellalin.consult.ui.common;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.sellalin.consult.R;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.support.permission.MPermission;

import demo.main.fragment.HomeFragment;

public class ChatActivity extends UI {

    /**
     * Created on the first show only, so a later call to showHomeFragment does not add a second
     * instance.
     */
    private HomeFragment homeFragment;

    // 启动时申请的权限
    private final String[] permissions = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main_tab);
        requestPermissions();
        initContentFragment();
    }

    /**
     * Logs the current grant state of each permission, then requests them all under request code
     * 100, which MPermission receives again in onRequestPermissionsResult.
     */
    private void requestPermissions() {
        MPermission.printMPermissionResult(true, this, permissions);
        MPermission.with(ChatActivity.this)
                .setRequestCode(100)
                .permissions(permissions)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private void initContentFragment() {
        showHomeFragment();
    }

    private void showHomeFragment() {
        // Nothing is created once the activity is destroyed, so no fragment is attached to a
        // finished screen.
        if (homeFragment == null && !isDestroyedCompatible()) {
            homeFragment = new HomeFragment();
            switchFragmentContent(homeFragment);
        }
    }

    /**
     * Returning false keeps the up arrow out of the action bar on this screen.
     */
    @Override
    protected boolean displayHomeAsUpEnabled() {
        return false;
    }
}
