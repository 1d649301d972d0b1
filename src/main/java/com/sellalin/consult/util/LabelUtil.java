/*
 * Fetches the field and way label lists from the API and delivers them to a callback on the main
 * thread. Both public loaders go through loadLabels, which subscribes on the io scheduler and maps
 * both server failures and transport errors to onError.
 */
package com.sellalin.consult.util;

import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.Label;
import com.sellalin.consult.data.model.response.LabelRsp;
import com.sellalin.consult.presenter.base.ConsultRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Loads the evaluator filter labels (领域 / 方式). Each request's disposable joins the
 * repository's CompositeDisposable, so it is dropped together with the screen's other requests.
 */
public class LabelUtil {

    public static void loadFieldLabels(ConsultRepository repository, LabelCallback callback) {
        loadLabels(repository, RetrofitClient.getInstance().getApiService().getEvaluatorFields(), callback);
    }

    public static void loadWayLabels(ConsultRepository repository, LabelCallback callback) {
        loadLabels(repository, RetrofitClient.getInstance().getApiService().getEvaluatorWays(), callback);
    }

    private static void loadLabels(ConsultRepository repository, Observable<LabelRsp> request, LabelCallback callback) {
        // observeOn main thread lets callbacks touch views directly, as ConsultStudentFragment
        // does.
        repository.getDisposables().add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> handleLabelRsp(callback, rsp),
                        error -> handleLabelError(callback, error)));
    }

    private static void handleLabelRsp(LabelCallback callback, LabelRsp rsp) throws Exception {
        // success is a string, so only a case-insensitive "true" counts; any other text, or null,
        // sends rsp.message to onError.
        if (Boolean.parseBoolean(rsp.success)) {
            callback.onLoaded(rsp.data);
        } else {
            callback.onError(rsp.message);
        }
    }

    private static void handleLabelError(LabelCallback callback, Throwable error) throws Exception {
        // The throwable's message may be null, so onError can receive null.
        callback.onError(error.getMessage());
    }

    /**
     * onLoaded receives rsp.data exactly as the response holds it.
     */
    public interface LabelCallback {
        void onLoaded(List<Label> labels);

        void onError(String message);
    }
}
