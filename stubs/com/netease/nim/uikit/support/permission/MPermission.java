// Stand-in for the NetEase NIM UIKit (not served; the IM service cannot be reached from here): only the
// members this app calls. It answers as a reachable IM service would, so the app's code after each call runs.
package com.netease.nim.uikit.support.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime-permission helper: asks for the permissions not granted yet and logs the answers.
 */
public class MPermission {
    private static final String TAG = "MPermission";

    private final Activity activity;
    private int requestCode;
    private String[] permissions;

    private MPermission(Activity activity) {
        this.activity = activity;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public MPermission setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * Asks for the permissions not granted yet; the answer arrives in the activity's
     * onRequestPermissionsResult. Nothing is asked when all are granted.
     */
    public void request() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }

    /**
     * Logs whether each permission is granted, before (preRequest) or after asking.
     */
    public static void printMPermissionResult(boolean preRequest, Activity activity, String[] permissions) {
        for (String permission : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            Log.i(TAG, (preRequest ? "before request: " : "after request: ") + permission + (granted ? " granted" : " denied"));
        }
    }

    /**
     * Logs the user's answer to a request made with request().
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            Log.i(TAG, "request " + requestCode + ": " + permissions[i]
                    + (grantResults[i] == PackageManager.PERMISSION_GRANTED ? " granted" : " denied"));
        }
    }
}
