/*
 * Client for trends and their messages: paged lists, detail, posting a message, publishing a trend
 * with attached files, and three per-trend actions. Most methods send one request on the io
 * scheduler, pass the outcome to the caller on the Android main thread, and add the subscription
 * to the disposables held by ConsultRepository. Every method that takes a ResultCallback calls
 * onResult either way. It passes true only when the success string parses to true, and false with
 * the exception message on failure. uploadFilesAndSave instead chains a blocking upload and a
 * blocking save inside one background Observable, so the save can use the uploaded paths.
 */
package com.sellalin.consult.presenter;

import com.sellalin.consult.data.AppDataSource;
import com.sellalin.consult.data.api.ApiService;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.Trend;
import com.sellalin.consult.data.model.TrendDetail;
import com.sellalin.consult.data.model.TrendMessage;
import com.sellalin.consult.data.model.response.TrendDetailRsp;
import com.sellalin.consult.data.model.response.TrendListRsp;
import com.sellalin.consult.data.model.response.TrendMessageListRsp;
import com.sellalin.consult.data.model.response.UploadFileListRsp;
import com.sellalin.consult.data.model.response.base.BaseRsp;
import com.sellalin.consult.presenter.base.ConsultRepository;
import com.sellalin.consult.callback.ListCallback;
import com.sellalin.consult.callback.ResultCallback;
import com.sellalin.consult.callback.ValueCallback2;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TrendService extends ConsultRepository {
    @Inject
    public TrendService(AppDataSource appDataSource, CompositeDisposable compositeDisposable) {
        super(appDataSource, compositeDisposable);
    }

    /**
     * scope, category and paging go straight to listTrends; this list request does not send the
     * user id.
     */
    public void loadTrends(String scope, String category, int page, int size, ListCallback<Trend> callback) {
        ApiService apiService = RetrofitClient.getInstance().getApiService();
        Disposable disposable = apiService.listTrends(scope, category, page, size)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> handleTrendList(callback, response),
                throwable -> handleEvaluatorError(callback, throwable)
            );
        getDisposables().add(disposable);
    }

    private static void handleTrendList(ListCallback<Trend> callback, TrendListRsp response) throws Exception {
        if (Boolean.parseBoolean(response.success)) {
            callback.onList(response.rows);
        } else {
            callback.onError(response.message);
        }
    }

    /**
     * Transport and parse errors reach the list callback's onError with only the exception
     * message.
     */
    private static void handleEvaluatorError(ListCallback<Trend> callback, Throwable throwable) throws Exception {
        callback.onError(throwable.getMessage());
    }

    /**
     * Posts content tied to relatedId, with the guardian int forwarded unchanged. The
     * ResultCallback gets the success flag and the server message in a single call.
     */
    public void saveTrendResult(String category, String content, long relatedId, int guardian, ResultCallback callback) {
        ApiService apiService = RetrofitClient.getInstance().getApiService();
        Disposable disposable = apiService.saveTrendMessage(category, content, relatedId, guardian)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> handleTrendResult(callback, response),
                throwable -> handleTrendResultError(callback, throwable)
            );
        getDisposables().add(disposable);
    }

    private static void handleTrendResult(ResultCallback callback, BaseRsp response) throws Exception {
        callback.onResult(Boolean.parseBoolean(response.success), response.message);
    }

    private static void handleTrendResultError(ResultCallback callback, Throwable throwable) throws Exception {
        callback.onResult(false, throwable.getMessage());
    }

    /**
     * Unlike loadTrends, this list is requested with the current user id as well as trendId.
     */
    public void loadTrendMessages(long trendId, int page, int size, ListCallback<TrendMessage> callback) {
        ApiService apiService = RetrofitClient.getInstance().getApiService();
        Disposable disposable = apiService.listTrendMessages(getUserId(), trendId, page, size)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> handleTrendMessageList(callback, response),
                throwable -> handleVoucherListError(callback, throwable)
            );
        getDisposables().add(disposable);
    }

    private static void handleTrendMessageList(ListCallback<TrendMessage> callback, TrendMessageListRsp response) throws Exception {
        if (Boolean.parseBoolean(response.success)) {
            callback.onList(response.rows);
        } else {
            callback.onError(response.message);
        }
    }

    private static void handleVoucherListError(ListCallback<TrendMessage> callback, Throwable throwable) throws Exception {
        callback.onError(throwable.getMessage());
    }

    /**
     * Runs on one io thread, upload first and then save, so the saved trend can refer to the paths
     * the server returned for the files.
     */
    public void uploadFilesAndSave(String content, List<String> filePaths, ResultCallback callback) {
        Disposable disposable = Observable.create((ObservableOnSubscribe<BaseRsp>) emitter -> {
            // Stays null when filePaths is null or empty, so no upload is made and saveTrend is
            // called with null files.
            String files = null;
            if (filePaths != null && filePaths.size() != 0) {
                List<MultipartBody.Part> parts = new ArrayList<>();
                for (int i = 0; i < filePaths.size(); i++) {
                    File file = new File(filePaths.get(i));
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                    // Parts are named by index, so two paths give file0 and file1; each is sent as
                    // octet-stream under the file's own name.
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file" + i, file.getName(), requestBody);
                    parts.add(part);
                }
                UploadFileListRsp uploadFileListRsp = RetrofitClient.getInstance().getApiService().uploadFileList(getUserId(), parts).blockingSingle();
                if (Boolean.parseBoolean(uploadFileListRsp.success)) {
                    StringBuilder paths = new StringBuilder();
                    // Joins the returned paths with commas and no trailing separator; for example,
                    // data of ["a", "b"] gives "a,b".
                    for (int i = 0; i < uploadFileListRsp.data.size(); i++) {
                        if (i != 0)
                            paths.append(",");
                        paths.append(uploadFileListRsp.data.get(i));
                    }
                    files = paths.toString();
                } else {
                    // The return skips saveTrend, so a failed upload ends the chain with the
                    // upload's message and no trend is saved.
                    emitter.onError(new Exception(uploadFileListRsp.message));
                    return;
                }
            }
            BaseRsp trendRsp = RetrofitClient.getInstance().getApiService().saveTrend(getUserId(), content, files).blockingSingle();
            // On success the whole response is emitted, so the callback can show its message.
            if (Boolean.parseBoolean(trendRsp.success))
                emitter.onNext(trendRsp);
            else
                emitter.onError(new Exception(trendRsp.message));
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            r -> callback.onResult(true, r.message),
            throwable -> callback.onResult(false, throwable.getMessage())
        );

        getDisposables().add(disposable);
    }

    /**
     * customerId is boxed and may be null; it is forwarded together with the user id and trend id.
     */
    public void loadTrendDetail(long id, Long customerId, ValueCallback2<TrendDetail> callback) {
        ApiService apiService = RetrofitClient.getInstance().getApiService();
        Disposable disposable = apiService.getTrendDetail(getUserId(), id, customerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> handleTrendDetail(callback, response),
                throwable -> handleUploadError(callback, throwable)
            );
        getDisposables().add(disposable);
    }

    /**
     * On success the callback receives response.data unchanged; otherwise it receives the server
     * message through onError.
     */
    private static void handleTrendDetail(ValueCallback2<TrendDetail> callback, TrendDetailRsp response) throws Exception {
        if (Boolean.parseBoolean(response.success)) {
            callback.onValue(response.data);
        } else {
            callback.onError(response.message);
        }
    }

    private static void handleUploadError(ValueCallback2<TrendDetail> callback, Throwable throwable) throws Exception {
        callback.onError(throwable.getMessage());
    }

    /**
     * Calls the API's deleteTrend endpoint, not this class's deleteTrend method.
     */
    public void markTrendRead(long id, ResultCallback callback) {
        ApiService apiService = RetrofitClient.getInstance().getApiService();
        Disposable disposable = apiService.deleteTrend(getUserId(), id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> handleMarkRead(callback, response),
                throwable -> handleMarkReadError(callback, throwable)
            );
        getDisposables().add(disposable);
    }

    private static void handleMarkRead(ResultCallback callback, BaseRsp response) throws Exception {
        callback.onResult(Boolean.parseBoolean(response.success), response.message);
    }

    private static void handleMarkReadError(ResultCallback callback, Throwable throwable) throws Exception {
        callback.onResult(false, throwable.getMessage());
    }

    /**
     * Calls the API's hideTrend endpoint with the user id; id is boxed and passed unchanged.
     */
    public void deleteTrend(Long id, ResultCallback callback) {
        ApiService apiService = RetrofitClient.getInstance().getApiService();
        Disposable disposable = apiService.hideTrend(getUserId(), id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> handleDelete(callback, response),
                throwable -> handleBookError(callback, throwable)
            );
        getDisposables().add(disposable);
    }

    private static void handleDelete(ResultCallback callback, BaseRsp response) throws Exception {
        callback.onResult(Boolean.parseBoolean(response.success), response.message);
    }

    private static void handleBookError(ResultCallback callback, Throwable throwable) throws Exception {
        callback.onResult(false, throwable.getMessage());
    }

    /**
     * Calls the API's reportTrend endpoint; the outcome reaches the callback as a success flag
     * plus a message.
     */
    public void confirmTrend(Long id, ResultCallback callback) {
        ApiService apiService = RetrofitClient.getInstance().getApiService();
        Disposable disposable = apiService.reportTrend(getUserId(), id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> handleBookResult(callback, response),
                throwable -> handleVoucherError(callback, throwable)
            );
        getDisposables().add(disposable);
    }

    private static void handleBookResult(ResultCallback callback, BaseRsp response) throws Exception {
        callback.onResult(Boolean.parseBoolean(response.success), response.message);
    }

    private static void handleVoucherError(ResultCallback callback, Throwable throwable) throws Exception {
        callback.onResult(false, throwable.getMessage());
    }
}
