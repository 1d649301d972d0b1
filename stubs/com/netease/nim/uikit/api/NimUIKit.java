// Stand-in for the NetEase NIM UIKit (not served; the IM service cannot be reached from here): only the
// members this app calls. It answers as a reachable IM service would, so the app's code after each call runs.
package com.netease.nim.uikit.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * Entry point of the UI kit.
 */
public class NimUIKit {

    /**
     * Logs into IM. The answer comes on the main thread: onSuccess with the given LoginInfo, or
     * onFailed(404) when the account is blank (no such user).
     */
    public static AbortableFuture<LoginInfo> login(final LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loginInfo.getAccount() == null || TextUtils.getTrimmedLength(loginInfo.getAccount()) == 0) {
                    callback.onFailed(404);
                } else {
                    callback.onSuccess(loginInfo);
                }
            }
        });
        return new AbortableFuture<LoginInfo>() {
        };
    }
}
