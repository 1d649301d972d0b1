/*
 * Signs a user in with two steps in a fixed order: a server login, then a NIM login under the
 * username the server returns. Only after NIM succeeds are the account, token and notification
 * settings stored, and then the server's login data is saved before the listener runs. The context
 * field is shared by the login flow, the error texts and the app-key lookup, so login or
 * setContext must run before loginNim. resetLoginState runs on each NIM outcome and on a
 * server-side rejection; it clears the pending future and closes the progress dialog.
 */
package com.sellalin.consult.presenter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.sellalin.consult.R;
import com.sellalin.consult.data.AppDataSource;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.LoginData;
import com.sellalin.consult.data.model.response.LoginRsp;
import com.sellalin.consult.presenter.base.ConsultRepository;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.string.MD5;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;

import demo.Account;
import demo.config.preference.NotificationConfigStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoginPresenter extends ConsultRepository {
    /**
     * Inner callback for the NIM step alone; the outer handlers translate it into LoginListener
     * calls.
     */
    public interface LoginCallback {
        void onSuccess();
        void onFailure(String errorMsg);
    }
    /**
     * Final result for the screen: success carries the server's login data and message, and
     * failure carries a text from the server, NIM or an exception.
     */
    public interface LoginListener {
        void onLoginSuccess(LoginData data, String message);
        void onLoginFailure(String errorMsg);
    }

    /**
     * Handle of the NIM login in progress; set by loginNim and set back to null by
     * resetLoginState.
     */
    private AbortableFuture<LoginInfo> loginFuture;
    /**
     * Kept from the last login or setContext call and read later, on the main thread, when
     * building error texts and reading the app key.
     */
    private Context context;

    @Inject
    LoginPresenter(AppDataSource dataManager, CompositeDisposable disposable) {
        super(dataManager, disposable);
    }

    /**
     * isNewUser chooses the evaluator login endpoint, otherwise the customer login endpoint. Both
     * answers then take the same path: NIM login, then save, then notify. The request runs on the
     * io scheduler and the result arrives on the main thread.
     */
    public void login(Context context, boolean isNewUser, String phone, String email, LoginListener listener) {
        // The context is stored before any request, so the NIM step and hashAppKey, which run
        // later, can use it.
        this.context = context;
        if (isNewUser) {
            getDisposables().add(RetrofitClient.getInstance().getApiService()
                    .evaluatorLogin(phone, email)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rsp -> {
                        onLoginResponse(listener, rsp);
                    }, throwable -> {
                        onLoginError(listener, throwable);
                    }));
        } else {
            getDisposables().add(RetrofitClient.getInstance().getApiService()
                    .customerLogin(phone, email)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rsp -> {
                        onTokenLoginResponse(listener, rsp);
                    }, throwable -> {
                        onTokenLoginError(listener, throwable);
                    }));
        }
    }

    /**
     * The server data is saved only inside the NIM success branch; if NIM fails, nothing is stored
     * and the listener sees the NIM error text.
     */
    private void onLoginResponse(LoginListener listener, LoginRsp rsp) throws Exception {
        if (Boolean.parseBoolean(rsp.success)) {
            loginNim(rsp.data.username, new LoginCallback() {
                @Override
                public void onSuccess() {
                    getStore().saveLogin(rsp.data);
                    listener.onLoginSuccess(rsp.data, rsp.message);
                }

                @Override
                public void onFailure(String errorMsg) {
                    listener.onLoginFailure(errorMsg);
                }
            });

        } else {
            // The server rejected the login, so the progress dialog is closed here; the NIM step
            // will not run and cannot close it.
            resetLoginState();
            listener.onLoginFailure(rsp.message);
        }
    }

    /**
     * A network or conversion failure skips resetLoginState, so the caller must close its own
     * progress dialog.
     */
    private static void onLoginError(LoginListener listener, Throwable throwable) throws Exception {
        listener.onLoginFailure(throwable.getMessage());
    }

    /**
     * Handles the customer login in the same way as onLoginResponse: NIM login first, then save
     * and notify.
     */
    private void onTokenLoginResponse(LoginListener listener, LoginRsp rsp) throws Exception {
        if (Boolean.parseBoolean(rsp.success)) {
            loginNim(rsp.data.username, new LoginCallback() {
                @Override
                public void onSuccess() {
                    getStore().saveLogin(rsp.data);
                    listener.onLoginSuccess(rsp.data, rsp.message);
                }

                @Override
                public void onFailure(String errorMsg) {
                    listener.onLoginFailure(errorMsg);
                }
            });

        } else {
            resetLoginState();
            listener.onLoginFailure(rsp.message);
        }
    }

    /**
     * As with onLoginError, resetLoginState is not called for a thrown error.
     */
    private static void onTokenLoginError(LoginListener listener, Throwable throwable) throws Exception {
        listener.onLoginFailure(throwable.getMessage());
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * account is the server-side username; callback runs on the NIM SDK's callback, and exactly
     * one of onSuccess or onFailure fires for each outcome branch below.
     */
    public void loginNim(String account, LoginCallback callback) {
        // The token is a fixed literal, hashed or not according to the app key read from the
        // manifest meta-data.
        String token = hashAppKey("YOUR_NIM_TOKEN");
        // The returned future is kept so that a pending login can be referred to until
        // resetLoginState clears it.
        loginFuture = NimUIKit.login(new LoginInfo(account, token), new RequestCallback() {
            @Override
            public void onSuccess(Object param) {
                handleLoginInfo((LoginInfo) param);
            }

            // Order matters: the account must be set and the credentials saved before
            // notifications are configured and before the caller's onSuccess saves the server
            // data.
            public void handleLoginInfo(LoginInfo info) {
                resetLoginState();
                Account.setAccount(account);
                saveCredentials(account, token);
                syncNotificationConfig();
                callback.onSuccess();
            }

            @Override
            public void onFailed(int code) {
                resetLoginState();

                String errorMsg;
                // Codes 302 and 404 share the plain login_failed text; any other code is passed as
                // the format argument of login_failure, so the user sees the number.
                if (code == 302 || code == 404) {
                    errorMsg = context.getString(R.string.login_failed);
                } else {
                    errorMsg = context.getString(R.string.login_failure, code);
                }
                callback.onFailure(errorMsg);
            }

            @Override
            public void onException(Throwable exception) {
                // The user sees a toast, and the callback receives the same message.
                Toast.makeText(context, R.string.login_exception, Toast.LENGTH_LONG).show();
                resetLoginState();
                callback.onFailure(context.getString(R.string.login_exception));
            }
        });
    }

    /**
     * Turns NIM notifications on or off from the stored flag, then applies the status-bar config.
     * When no config has been stored yet, the Account default is taken and saved first, so each
     * later login reuses that saved config.
     */
    private void syncNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(NotificationConfigStore.isNotificationEnabled());

        StatusBarNotificationConfig config = NotificationConfigStore.getStatusConfig();
        if(config==null)
        {
            config = Account.getNotificationConfig();
            NotificationConfigStore.saveStatusConfig(config);
        }
        // 更新配置项
        NIMClient.updateStatusBarNotificationConfig(config);
    }

    /**
     * Shared cleanup for each finished attempt; dismissing the dialog when none is showing is
     * harmless in DialogMaker's use here.
     */
    private void resetLoginState() {
        loginFuture = null;
        DialogMaker.dismissProgressDialog();
    }

    /**
     * Stores the NIM account and the token exactly as sent to NIM, which is the hashed form when
     * hashAppKey hashed it.
     */
    private void saveCredentials(String account, String token) {
        getStore().put("account", account);
        getStore().put("token", token);
    }

    // The token is sent as an MD5 hash only for the listed app keys
    private String hashAppKey(String token) {
        // If readAppKey returns null, neither comparison matches and the token is returned
        // unhashed.
        String appKey = readAppKey(context);
        if (!"YOUR_NIM_APP_KEY_1".equals(appKey) && !"YOUR_NIM_APP_KEY_2".equals(appKey)) {
        } else {
            token = MD5.getStringMD5(token);
        }

        return token;

    }

    /**
     * Reads the app key from the application's manifest meta-data. Any exception, including one
     * thrown when the meta-data bundle is absent or the context is null, is printed and ends in
     * null.
     */
    private static String readAppKey(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null) {
                return appInfo.metaData.getString("com.netease.nim.appKey");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
