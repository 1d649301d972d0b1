/*
 * Gives presenters a single entry point to the local login store and the remote API. The user-info
 * getters read the first saved login; the network methods send that login's id with each request.
 * Each request runs on the io scheduler and delivers its result on the Android main thread. A
 * response counts as successful only when its string success field parses as true; otherwise the
 * server message, or the throwable's message on failure, reaches the caller's callback. Every
 * subscription is added to one shared CompositeDisposable, which clearDisposables disposes.
 */
package com.sellalin.consult.presenter.base;

import com.sellalin.consult.app.App;
import com.sellalin.consult.callback.ListCallback;
import com.sellalin.consult.callback.ResultCallback;
import com.sellalin.consult.callback.ValueCallback2;
import com.sellalin.consult.data.AppDataSource;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.Customer;
import com.sellalin.consult.data.model.Evaluator;
import com.sellalin.consult.data.model.LoginData;
import com.sellalin.consult.data.model.PayLength;
import com.sellalin.consult.data.model.Voucher;
import com.sellalin.consult.data.model.response.CustomerListRsp;
import com.sellalin.consult.data.model.response.EvaluatorListRsp;
import com.sellalin.consult.data.model.response.PaylengthRsp;
import com.sellalin.consult.data.model.response.UploadFileRsp;
import com.sellalin.consult.data.model.response.VoucherListRsp;
import com.sellalin.consult.data.model.response.VoucherRsp;
import com.sellalin.consult.data.model.response.base.BaseRsp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ConsultRepository {
    private final AppDataSource store;
    /**
     * Holds every request subscription this repository starts, so one dispose call cancels all
     * requests still in flight.
     */
    private final CompositeDisposable disposables;

    @Inject
    public ConsultRepository(AppDataSource store,
                             CompositeDisposable disposables) {
        this.store = store;
        this.disposables = disposables;
    }

    public void clearDisposables() {
        // dispose makes the composite dispose anything added later on the spot, so any request
        // started after this call is cancelled at once and its callback never runs.
        disposables.dispose();
    }

    public AppDataSource getStore() {
        return store;
    }

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    public void saveValue(String key, Object data) {
        store.put(key, data);
    }

    public Object getValue(String key, Object def) {
        return store.get(key, def);
    }

    public void removeValue(String key) {
        store.remove(key);
    }

    /**
     * True only when the first saved login has user_type equal to the string "3". An empty or null
     * login list gives false.
     */
    public boolean isEvaluatorUser() {
        List<LoginData> userList = store.getLogins();
        if (userList != null && userList.size() > 0) {
            return String.valueOf(3).equals(userList.get(0).user_type);
        }
        return false;
    }
    /**
     * Returns the first login's id, or null when no login is saved. Every network method below
     * sends this value as the user id, so with no login they send null.
     */
    public String getUserId() {
        List<LoginData> userList = store.getLogins();
        if (userList != null && userList.size() > 0) {
            return userList.get(0).id;
        }
        return null;
    }
    public String getUserName(){
        List<LoginData> userList = store.getLogins();
        if (userList != null && userList.size() > 0) {
            return userList.get(0).name;
        }
        return null;
    }
    public String getUsername(){
        List<LoginData> userList = store.getLogins();
        if (userList != null && userList.size() > 0) {
            return userList.get(0).username;
        }
        return null;
    }
    public String getPicUrl(){
        List<LoginData> userList = store.getLogins();
        if (userList != null && userList.size() > 0) {
            return userList.get(0).pic_url;
        }
        return null;
    }
    public LoginData getLoginData(){
        List<LoginData> userList = store.getLogins();
        if (userList != null && userList.size() > 0) {
            return userList.get(0);
        }
        return null;
    }
    /**
     * Changes pic_url on the first saved login and saves that login again. When there is no login,
     * the call does nothing.
     */
    public void setPicUrl(String pic_url){
        List<LoginData> userList = store.getLogins();
        if (userList != null && userList.size() > 0) {
             LoginData loginData =  userList.get(0);
             loginData.pic_url = pic_url;
             store.saveLogin(loginData);
        }
    }

    public void saveLoginData(LoginData loginData) {
        store.saveLogin(loginData);
    }

    public void loadCustomers(ListCallback<Customer> callback) {
        // The io and main-thread schedulers keep the network call off the UI thread. They also
        // make the callback run on the main thread, so callers can update views directly.
        this.disposables.add(RetrofitClient.getInstance().getApiService()
                .listCustomers(this.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(customerListRsp -> handleCustomerList(callback, customerListRsp),
                        error -> handleCustomerError(callback, error)));
    }

    private static void handleCustomerList(ListCallback<Customer> callback, CustomerListRsp customerListRsp) throws Exception {
        // Boolean.parseBoolean returns true only for "true", in any case. A success value of "1",
        // "yes" or null therefore takes the error branch and passes the server message to the
        // caller.
        if (Boolean.parseBoolean(customerListRsp.success)) {
            callback.onList(customerListRsp.rows);
        } else {
            callback.onError(customerListRsp.message);
        }
    }

    private static void handleCustomerError(ListCallback<Customer> callback, Throwable error) throws Exception {
        // Network and parsing failures reach the caller as the throwable's message, which can be
        // null.
        callback.onError(error.getMessage());
    }

    public void bookConsult(Long evaluatorId, String dateStr, String followDate, ResultCallback callback) {
        // The current user's id is sent ahead of the evaluator id and the two date strings. The
        // date strings are passed through unchanged, with no format check here.
        this.disposables.add(RetrofitClient.getInstance().getApiService()
                .saveCollection(this.getUserId(),evaluatorId, dateStr, followDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> handleBookResult(callback, rsp),
                        error -> handleBookError(callback, error)));
    }

    private static void handleBookResult(ResultCallback callback, BaseRsp rsp) throws Exception {
        // Success and error both use onResult, with the parsed flag and the server message passed
        // through unchanged.
        callback.onResult(Boolean.parseBoolean(rsp.success), rsp.message);
    }

    private static void handleBookError(ResultCallback callback, Throwable error) throws Exception {
        callback.onResult(false, error.getMessage());
    }

    public void loadEvaluators(String region,String keyword, int pageIndex, int pageSize, ListCallback<Evaluator> callback) {
        // The region, the keyword and the paging values go to the server as given. No bounds are
        // checked here, so a page index or size of zero or less is sent unchanged.
        this.disposables.add(RetrofitClient.getInstance().getApiService()
                .listEvaluators(this.getUserId(),region, keyword, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(evaluatorListRsp -> handleEvaluatorList(callback, evaluatorListRsp),
                        error -> handleEvaluatorError(callback, error)));
    }

    private static void handleEvaluatorList(ListCallback<Evaluator> callback, EvaluatorListRsp evaluatorListRsp) throws Exception {
        if (Boolean.parseBoolean(evaluatorListRsp.success)) {
            callback.onList(evaluatorListRsp.rows);
        } else {
            callback.onError(evaluatorListRsp.message);
        }
    }

    private static void handleEvaluatorError(ListCallback<Evaluator> callback, Throwable error) throws Exception {
        callback.onError(error.getMessage());
    }

    public void loadVoucher(long userId, String voucherCode, ResultCallback callback) {
        // Sends two ids: the first is the saved login's id, and the second is the userId argument.
        // They can differ.
        this.disposables.add(RetrofitClient.getInstance().getApiService()
                .updateVoucher(this.getUserId(),userId, voucherCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> handleVoucherRsp(callback, rsp),
                        error -> handleVoucherError(callback, error)));
    }

    private static void handleVoucherRsp(ResultCallback callback, VoucherRsp voucherRsp) throws Exception {
        // Both branches pass the parsed flag and the message, so a success of "true" yields
        // onResult(true, message) and anything else yields onResult(false, message).
        boolean b = Boolean.parseBoolean(voucherRsp.success);
        if (b) {
            callback.onResult(b, voucherRsp.message);
        } else {
            callback.onResult(false, voucherRsp.message);
        }
    }

    private static void handleVoucherError(ResultCallback callback, Throwable error) throws Exception {
        callback.onResult(false, error.getMessage());
    }

    public void loadVoucherList(int pageIndex, int pageSize, ListCallback<Voucher> callback) {
        this.disposables.add(RetrofitClient.getInstance().getApiService()
                .listVouchers(this.getUserId(), pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> handleVoucherListRsp(callback, rsp),
                        error -> handleVoucherListError(callback, error)));
    }

    private static void handleVoucherListRsp(ListCallback<Voucher> callback, VoucherListRsp voucherListRsp) throws Exception {
        if (Boolean.parseBoolean(voucherListRsp.success)) {
            callback.onList(voucherListRsp.rows);
        } else {
            callback.onError(voucherListRsp.message);
        }
    }

    private static void handleVoucherListError(ListCallback<Voucher> callback, Throwable error) throws Exception {
        callback.onError(error.getMessage());
    }

    public void loadPayLength(ValueCallback2<PayLength> callback) {
        // Unlike the list calls, a success delivers the single data object through onValue.
        this.disposables.add(RetrofitClient.getInstance().getApiService()
                .getPaylength(this.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> handlePayLengthRsp(callback, rsp),
                        error -> handlePayLengthError(callback, error)));
    }

    private static void handlePayLengthRsp(ValueCallback2<PayLength> callback, PaylengthRsp paylengthRsp) throws Exception {
        if (Boolean.parseBoolean(paylengthRsp.success)) {
            callback.onValue(paylengthRsp.data);
        } else {
            callback.onError(paylengthRsp.message);
        }
    }

    private static void handlePayLengthError(ValueCallback2<PayLength> callback, Throwable error) throws Exception {
        callback.onError(error.getMessage());
    }

    public void uploadFile(File file, ValueCallback2<String> callback) {

        // The full URL is built here with the user id in its query string, so the upload goes to
        // RetrofitClient.SERVER and does not use the API service's path. A null id becomes the
        // text "null" in the URL.
        String url = RetrofitClient.SERVER + "/advint/mobile/login/uploadFile?user_id="+this.getUserId();
        String fileField = "file";
        String filename = file.getName();

        // This map is empty, so no extra multipart fields are sent.
        HashMap<String, RequestBody> headers = new HashMap<>();

        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The file is sent as the part named "file", with its own file name and an octet-stream
        // content type.
        MultipartBody.Part fileBody =
                MultipartBody.Part.createFormData(fileField, filename, requestBody);

        this.disposables.add(RetrofitClient.getInstance().getApiService()
                .uploadFile(url, headers, fileBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> handleUploadRsp(callback, rsp),
                        error -> handleUploadError(callback, error)));
    }

    /**
     * This method is not static because it calls setPicUrl on the store. The returned URL is saved
     * to the login before fileUploaded is set and the callback runs, so the callback already sees
     * the new picture URL.
     */
    private void handleUploadRsp(ValueCallback2<String> callback, UploadFileRsp uplaodFileRsp) throws Exception {
        if (Boolean.parseBoolean(uplaodFileRsp.success)) {
            setPicUrl(uplaodFileRsp.data);
            App.fileUploaded = true;
            callback.onValue(uplaodFileRsp.data);
        } else {
            callback.onError(uplaodFileRsp.message);
        }
    }

    private static void handleUploadError(ValueCallback2<String> callback, Throwable error) throws Exception {
        callback.onError(error.getMessage());
    }
}
