/*
 * Each request runs on the io scheduler, answers on the main thread and keeps its subscription in
 * the inherited disposables. Login, register and password reset report through AuthListener, and
 * on success they save the returned login data to the store before the listener runs. The two code
 * requests report through CodeCallback and store nothing.
 */
package com.sellalin.consult.presenter;

import com.sellalin.consult.data.AppDataSource;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.LoginData;
import com.sellalin.consult.data.model.response.LoginRsp;
import com.sellalin.consult.data.model.response.base.BaseRsp;
import com.sellalin.consult.presenter.base.ConsultRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Registration, password reset, and sending codes by SMS or e-mail, all without a NIM login.
 */
public class UserPresenter extends ConsultRepository {
    /**
     * Shared by login, register and resetPassword; success carries the saved login data and the
     * server message.
     */
    public interface AuthListener {
        void onAuthSuccess(LoginData data, String message);
        void onAuthFailure(String errorMsg);
    }

    /**
     * Used for the SMS and e-mail code requests; both branches receive only a message string.
     */
    public interface CodeCallback {
        void onSuccess(String message);
        void onFailure(String errorMsg);
    }

    @Inject
    UserPresenter(AppDataSource dataManager, CompositeDisposable disposable) {
        super(dataManager, disposable);
    }

    /**
     * The credentials go to register exactly as given; nothing here hashes the password.
     */
    public void login(String username, String password, String organization_id, String card_type_id, String id, AuthListener listener) {
        getDisposables().add(RetrofitClient.getInstance().getApiService()
                .register(username, password, organization_id, card_type_id, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    onLoginResult(listener, rsp);
                }, throwable -> {
                    onLoginError(listener, throwable);
                }));
    }

    /**
     * Saving comes before the listener call, so a listener that reads the store already sees the
     * new login.
     */
    private void onLoginResult(AuthListener listener, LoginRsp rsp) throws Exception {
        boolean success = Boolean.parseBoolean(rsp.success);

        if (success) {
            getStore().saveLogin(rsp.data);
            listener.onAuthSuccess(rsp.data, rsp.message);

        } else {
            listener.onAuthFailure(rsp.message);
        }
    }

    private static void onLoginError(AuthListener listener, Throwable throwable) throws Exception {
        listener.onAuthFailure(throwable.getMessage());
    }

    /**
     * Calls the same register API as login, but with mobile, regcode and msg_type in the slots
     * where login passes password, card_type_id and id.
     */
    public void register(String username, String mobile, String organization_id, String regcode, String msg_type, AuthListener listener) {
        getDisposables().add(RetrofitClient.getInstance().getApiService()
                .register(username, mobile, organization_id, regcode, msg_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    onRegisterResult(listener, rsp);
                }, throwable -> {
                    onRegisterError(listener, throwable);
                }));
    }

    /**
     * Same rule as onLoginResult: save the data, then report success; a failed flag stores
     * nothing.
     */
    private void onRegisterResult(AuthListener listener, LoginRsp rsp) throws Exception {
        boolean success = Boolean.parseBoolean(rsp.success);

        if (success) {
            getStore().saveLogin(rsp.data);
            listener.onAuthSuccess(rsp.data, rsp.message);

        } else {
            listener.onAuthFailure(rsp.message);
        }
    }

    private static void onRegisterError(AuthListener listener, Throwable throwable) throws Exception {
        listener.onAuthFailure(throwable.getMessage());
    }

    /**
     * msg_type is the channel the code was sent through: "1" mobile, "2" e-mail. A successful reset
     * is handled like a login: the returned data is saved before the listener runs.
     */
    public void resetPassword(String username, String password, String verification_code, String msg_type, AuthListener listener) {
        getDisposables().add(RetrofitClient.getInstance().getApiService()
                .resetPassword(username, password, verification_code, msg_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    onLoginResult(listener, rsp);
                }, throwable -> {
                    onLoginError(listener, throwable);
                }));
    }

    /**
     * Only the mobile number is sent; success and failure both pass along the server message.
     */
    public void sendCode(String mobile, CodeCallback callback) {
        getDisposables().add(RetrofitClient.getInstance().getApiService()
                .sendSms(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> onSendCodeResult(callback, rsp), e -> {
                    onSendCodeError(callback, e);
                }));
    }

    /**
     * A success flag other than "true", null included, goes to onFailure with the server message.
     */
    private static void onSendCodeResult(CodeCallback callback, BaseRsp rsp) throws Exception {
        if (Boolean.parseBoolean(rsp.success)) {
            callback.onSuccess(rsp.message);

        } else {
            callback.onFailure(rsp.message);
        }
    }

    private static void onSendCodeError(CodeCallback callback, Throwable e) throws Exception {
        callback.onFailure(e.getMessage());
    }

    /**
     * The e-mail address is sent to sendMail, which mails the code to it.
     */
    public void verifyCode(String code, CodeCallback callback) {
        getDisposables().add(RetrofitClient.getInstance().getApiService()
                .sendMail(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> onVerifyCodeResult(callback, rsp), e -> {
                    onVerifyCodeError(callback, e);
                }));
    }

    /**
     * Same branching as onSendCodeResult: the parsed flag picks onSuccess or onFailure.
     */
    private static void onVerifyCodeResult(CodeCallback callback, BaseRsp rsp) throws Exception {
        if (Boolean.parseBoolean(rsp.success)) {
            callback.onSuccess(rsp.message);

        } else {
            callback.onFailure(rsp.message);
        }
    }

    private static void onVerifyCodeError(CodeCallback callback, Throwable e) throws Exception {
        callback.onFailure(e.getMessage());
    }
}
