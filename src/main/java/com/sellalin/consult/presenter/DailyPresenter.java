/*
 * Loads paged daily lists and single daily details from the remote API. Both requests run on the
 * io scheduler, report on the main thread and register with the composite from getDisposables().
 * The list handler picks onList or onError from the success flag. The detail handler forwards
 * every parsed response, so DailyCallback receives the success field and must read it itself.
 * Thrown errors go to the handleVoucherListError overload matching each callback type.
 */
package com.sellalin.consult.presenter;

import com.sellalin.consult.data.AppDataSource;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.Daily;
import com.sellalin.consult.data.model.response.DailyDetailRsp;
import com.sellalin.consult.data.model.response.DailyRsp;
import com.sellalin.consult.presenter.base.ConsultRepository;
import com.sellalin.consult.callback.ListCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class DailyPresenter extends ConsultRepository {
    @Inject
    public DailyPresenter(AppDataSource dataSource, CompositeDisposable compositeDisposable) {
        super(dataSource, compositeDisposable);
    }

    /**
     * listDailies gets only page and size; no user id is sent.
     */
    public void loadDailies(int page, int size, ListCallback<Daily> callback) {
        getDisposables().add(RetrofitClient
                .getInstance()
                .getApiService()
                .listDailies(page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> handleDailiesRsp(callback, rsp), e -> handleVoucherListError(callback, e)));
    }

    /**
     * A success value of "true" in any case sends rsp.rows to onList; anything else, null
     * included, sends rsp.message to onError.
     */
    private static void handleDailiesRsp(ListCallback callback, DailyRsp rsp) throws Exception {
        if (Boolean.parseBoolean(rsp.success)) {
            callback.onList(rsp.rows);
        } else {
            callback.onError(rsp.message);
        }
    }

    private static void handleVoucherListError(ListCallback callback, Throwable throwable) throws Exception {
        callback.onError(throwable.getMessage());
    }

    public void loadDailyDetail(long id, DailyCallback callback) {
        getDisposables().add(RetrofitClient
                .getInstance()
                .getApiService()
                .getDailyDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> handleDailyDetailRsp(callback, rsp), e -> handleVoucherListError(callback, e)));
    }

    /**
     * There is no success check here, so a response that reports failure still arrives through
     * onDailyDetail. onError is reached only through thrown errors.
     */
    private static void handleDailyDetailRsp(DailyCallback callback, DailyDetailRsp rsp) throws Exception {
        callback.onDailyDetail(rsp);
    }

    private static void handleVoucherListError(DailyCallback callback, Throwable throwable) throws Exception {
        callback.onError(throwable.getMessage());
    }

    /**
     * CollectionPresenter.loadDailyDetail also uses this interface; it calls onDailyDetail only
     * after a successful flag.
     */
    public interface DailyCallback {
        void onDailyDetail(DailyDetailRsp rsp);

        void onError(String error);
    }
}
