/*
 * Handles the current user's majors: paged search, per-major messages, detail lookup, and submit,
 * update, remove, confirm and cancel actions. Each public method issues one API call with
 * getUserId() first, runs it on the io scheduler, reports on the main thread and adds the
 * subscription to the composite from getDisposables(). List results go to ListCallback through
 * onList or onError. Detail results go to ValueCallback2. The five write actions report to
 * ResultCallback as a parsed success flag plus the server message, or false plus the error message
 * when the request throws.
 */
package com.sellalin.consult.presenter;

import com.sellalin.consult.data.AppDataSource;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.Major;
import com.sellalin.consult.data.model.MajorDetail;
import com.sellalin.consult.data.model.MajorMessage;
import com.sellalin.consult.data.model.response.MajorDetailRsp;
import com.sellalin.consult.data.model.response.MajorListRsp;
import com.sellalin.consult.data.model.response.MajorMessageListRsp;
import com.sellalin.consult.data.model.response.base.BaseRsp;
import com.sellalin.consult.presenter.base.ConsultRepository;
import com.sellalin.consult.callback.ListCallback;
import com.sellalin.consult.callback.ResultCallback;
import com.sellalin.consult.callback.ValueCallback2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MajorPresenter extends ConsultRepository {
    @Inject
    public MajorPresenter(AppDataSource dataSource, CompositeDisposable disposables) {
        super(dataSource, disposables);
    }

    /**
     * name is forwarded as the search term together with page and size. A null name is passed
     * through unchanged.
     */
    public void loadMajors(String name, int page, int size, ListCallback<Major> callback) {
        getDisposables().add(RetrofitClient
                .getInstance()
                .getApiService()
                .listMajors(getUserId(), name, page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> handleMajorListRsp(callback, rsp), e -> handleEvaluatorError(callback, e)));
    }

    /**
     * When success parses as true in any case, rsp.rows goes to onList; otherwise the server
     * message goes to onError.
     */
    private static void handleMajorListRsp(ListCallback callback, MajorListRsp rsp) throws Exception {
        if (Boolean.parseBoolean(rsp.success)) {
            callback.onList(rsp.rows);
        } else {
            callback.onError(rsp.message);
        }
    }

    private static void handleEvaluatorError(ListCallback callback, Throwable throwable) throws Exception {
        callback.onError(throwable.getMessage());
    }

    /**
     * id and status pass to saveMajorMessage together with the name and the user id. No value is
     * checked here before sending.
     */
    public void submitMajor(String name, long id, int status, ResultCallback callback) {
        getDisposables().add(RetrofitClient
                .getInstance()
                .getApiService()
                .saveMajorMessage(getUserId(), name, id, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> handleSubmitRsp(callback, rsp), e -> handleSubmitError(callback, e)));
    }

    /**
     * Boolean.parseBoolean makes only "true" in any case count as success, so a null flag reports
     * false alongside the server message.
     */
    private static void handleSubmitRsp(ResultCallback callback, BaseRsp rsp) throws Exception {
        callback.onResult(Boolean.parseBoolean(rsp.success), rsp.message);
    }

    private static void handleSubmitError(ResultCallback callback, Throwable throwable) throws Exception {
        callback.onResult(false, throwable.getMessage());
    }

    /**
     * The major id and name are both sent, so the server receives them together with the user id.
     */
    public void loadMajorDetail(long id, String name, ValueCallback2<MajorDetail> callback) {
        getDisposables().add(RetrofitClient
                .getInstance()
                .getApiService()
                .getMajorDetail(getUserId(), id, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> handleMajorDetailRsp(callback, rsp), e -> handleUploadError(callback, e)));
    }

    /**
     * rsp.data may be null, and it still reaches onValue. onError is called only from
     * handleUploadError for thrown errors.
     */
    private static void handleMajorDetailRsp(ValueCallback2<MajorDetail> callback, MajorDetailRsp rsp) throws Exception {
        // The success flag is parsed but the data is delivered either way
        Boolean.parseBoolean(rsp.success);
        callback.onValue(rsp.data);
    }

    private static void handleUploadError(ValueCallback2<MajorDetail> callback, Throwable throwable) throws Exception {
        callback.onError(throwable.getMessage());
    }

    /**
     * Lists messages for the major with this id, page by page, for the current user.
     */
    public void loadMajorMessages(long id, int page, int size, ListCallback<MajorMessage> callback) {
        getDisposables().add(RetrofitClient
                .getInstance()
                .getApiService()
                .listMajorMessages(getUserId(), id, page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> handleMajorMessageListRsp(callback, rsp), e -> handleVoucherListError(callback, e)));
    }

    /**
     * rows go to onList only when success parses as true; every other case gets the server message
     * through onError.
     */
    private static void handleMajorMessageListRsp(ListCallback callback, MajorMessageListRsp rsp) throws Exception {
        if (Boolean.parseBoolean(rsp.success)) {
            callback.onList(rsp.rows);
        } else {
            callback.onError(rsp.message);
        }
    }

    private static void handleVoucherListError(ListCallback callback, Throwable throwable) throws Exception {
        callback.onError(throwable.getMessage());
    }

    /**
     * Sends deleteMajor for this id. The callback learns the server's verdict through the parsed
     * success flag.
     */
    public void removeMajor(long id, ResultCallback callback) {
        getDisposables().add(RetrofitClient
                .getInstance()
                .getApiService()
                .deleteMajor(getUserId(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> handleRemoveRsp(callback, rsp), e -> handleRemoveError(callback, e)));
    }

    private static void handleRemoveRsp(ResultCallback callback, BaseRsp rsp) throws Exception {
        callback.onResult(Boolean.parseBoolean(rsp.success), rsp.message);
    }

    private static void handleRemoveError(ResultCallback callback, Throwable throwable) throws Exception {
        callback.onResult(false, throwable.getMessage());
    }

    /**
     * Calls saveMajor with the new name and the existing id; this differs from submitMajor, which
     * calls saveMajorMessage with a status.
     */
    public void updateMajor(String name, long id, ResultCallback callback) {
        getDisposables().add(RetrofitClient
                .getInstance()
                .getApiService()
                .saveMajor(getUserId(), name, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> handleUpdateRsp(callback, rsp), e -> handleUpdateError(callback, e)));
    }

    private static void handleUpdateRsp(ResultCallback callback, BaseRsp rsp) throws Exception {
        callback.onResult(Boolean.parseBoolean(rsp.success), rsp.message);
    }

    private static void handleUpdateError(ResultCallback callback, Throwable throwable) throws Exception {
        callback.onResult(false, throwable.getMessage());
    }

    /**
     * Despite the method name, the request sent is hideMajor with the given teacher id. teacherId
     * is a boxed Long, so passing null would fail when the API layer needs a primitive.
     */
    public void confirmMajor(Long teacherId, ResultCallback callback) {
        getDisposables().add(RetrofitClient
                .getInstance()
                .getApiService()
                .hideMajor(getUserId(), teacherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> handleConfirmRsp(callback, rsp), e -> handleConfirmError(callback, e)));
    }

    private static void handleConfirmRsp(ResultCallback callback, BaseRsp rsp) throws Exception {
        callback.onResult(Boolean.parseBoolean(rsp.success), rsp.message);
    }

    private static void handleConfirmError(ResultCallback callback, Throwable throwable) throws Exception {
        callback.onResult(false, throwable.getMessage());
    }

    /**
     * The request sent is reportMajor with the given teacher id. The result handling is the same
     * as for the other write actions.
     */
    public void cancelMajor(Long teacherId, ResultCallback callback) {
        getDisposables().add(RetrofitClient
                .getInstance()
                .getApiService()
                .reportMajor(getUserId(), teacherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> handleBookResult(callback, rsp), e -> handleVoucherError(callback, e)));
    }

    /**
     * Each write handler maps the response the same way: a "true" flag in any case gives true, and
     * anything else gives false; the message is passed through either way.
     */
    private static void handleBookResult(ResultCallback callback, BaseRsp rsp) throws Exception {
        callback.onResult(Boolean.parseBoolean(rsp.success), rsp.message);
    }

    /**
     * Thrown errors always report false with getMessage(), which may be null.
     */
    private static void handleVoucherError(ResultCallback callback, Throwable throwable) throws Exception {
        callback.onResult(false, throwable.getMessage());
    }
}
