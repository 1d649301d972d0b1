/*
 * Loads a user's collection list page by page, plus daily and learn detail records, from the
 * remote API and hands the results to caller callbacks on the Android main thread. Each public
 * loader builds an RxJava chain on RetrofitClient's API service, runs the request on the io
 * scheduler, switches to the main thread and adds the subscription to the composite from
 * getDisposables(), so clearing that composite stops pending callbacks. Static handlers then check
 * the string success flag and call either the data method or onError. Each callback type has its
 * own overload of handleVoucherListError for thrown errors.
 */
package com.sellalin.consult.presenter;

import com.sellalin.consult.data.AppDataSource;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.Collection;
import com.sellalin.consult.data.model.Learn;
import com.sellalin.consult.data.model.response.CollectionListRsp;
import com.sellalin.consult.data.model.response.DailyDetailRsp;
import com.sellalin.consult.data.model.response.LearnDetailRsp;
import com.sellalin.consult.presenter.base.ConsultRepository;
import com.sellalin.consult.callback.ListCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CollectionPresenter extends ConsultRepository {
    @Inject
    public CollectionPresenter(AppDataSource dataSource, CompositeDisposable disposables) {
        super(dataSource, disposables);
    }

    /**
     * Only page and size come from the caller; the user id is added by getUserId(), so each user
     * sees their own collection rows.
     */
    public void loadCollections(int page, int size, ListCallback<Collection> callback) {
        getDisposables().add(RetrofitClient
                .getInstance()
                .getApiService()
                .listCollections(getUserId(), page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> handleCollectionRsp(callback, rsp), e -> handleVoucherListError(callback, e)));
    }

    /**
     * Boolean.parseBoolean returns true only for "true" in any letter case, so a null, "1" or
     * "yes" success field counts as failure and goes to onError with the server message. The raw
     * ListCallback takes rsp.rows unchecked, and that value may be null.
     */
    private static void handleCollectionRsp(ListCallback callback, CollectionListRsp rsp) throws Exception {
        if (Boolean.parseBoolean(rsp.success)) {
            callback.onList(rsp.rows);
        } else {
            callback.onError(rsp.message);
        }
    }

    /**
     * Called for network or parsing errors. getMessage() can be null, so onError may get a null
     * string.
     */
    private static void handleVoucherListError(ListCallback callback, Throwable throwable) throws Exception {
        callback.onError(throwable.getMessage());
    }

    /**
     * Uses the same getDailyDetail request as DailyPresenter. Unlike that class, the handler here
     * checks the success flag before delivering the response.
     */
    public void loadDailyDetail(long id, DailyPresenter.DailyCallback callback) {
        getDisposables().add(RetrofitClient
                .getInstance()
                .getApiService()
                .getDailyDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> handleDailyDetailRsp(callback, rsp), e -> handleVoucherListError(callback, e)));
    }

    /**
     * A response is passed whole to onDailyDetail only when success parses as true; otherwise only
     * the server message goes to onError.
     */
    private static void handleDailyDetailRsp(DailyPresenter.DailyCallback callback, DailyDetailRsp rsp) throws Exception {
        if (Boolean.parseBoolean(rsp.success)) {
            callback.onDailyDetail(rsp);
        } else {
            callback.onError(rsp.message);
        }
    }

    private static void handleVoucherListError(DailyPresenter.DailyCallback callback, Throwable throwable) throws Exception {
        callback.onError(throwable.getMessage());
    }

    public void loadLearnDetail(long id, LearnPresenter.LearnCallback callback) {
        getDisposables().add(RetrofitClient
                .getInstance()
                .getApiService()
                .getLearnDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> handleLearnDetailRsp(callback, rsp), throwable -> handleVoucherListError(callback, throwable)));
    }

    /**
     * Only the first element of rsp.data is used. For example, a successful response with three
     * learns delivers the title and content of index 0, while a successful response with a null or
     * empty list still ends in onError with a fixed message.
     */
    private static void handleLearnDetailRsp(LearnPresenter.LearnCallback callback, LearnDetailRsp rsp) throws Exception {
        if (Boolean.parseBoolean(rsp.success)) {
            if (rsp.data != null && rsp.data.size() != 0) {
                Learn learn = rsp.data.get(0);
                callback.onLearn(learn.title, learn.content);
            } else {
                callback.onError("内容为空");
            }
        } else {
            callback.onError(rsp.message);
        }
    }

    /**
     * This third overload exists because LearnCallback shares no type with the other callbacks; it
     * forwards the same getMessage() value.
     */
    private static void handleVoucherListError(LearnPresenter.LearnCallback callback, Throwable throwable) throws Exception {
        callback.onError(throwable.getMessage());
    }
}
