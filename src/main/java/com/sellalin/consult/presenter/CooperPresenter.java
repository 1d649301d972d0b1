/*
 * Fetches paged cooperator lists from the remote API for a ListCallback. The request runs on the
 * io scheduler and the result arrives on the main thread. The subscription joins the composite
 * from getDisposables(), so clearing it drops late results.
 */
package com.sellalin.consult.presenter;

import com.sellalin.consult.data.AppDataSource;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.Cooper;
import com.sellalin.consult.data.model.response.CooperListRsp;
import com.sellalin.consult.presenter.base.ConsultRepository;
import com.sellalin.consult.callback.ListCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CooperPresenter extends ConsultRepository {
    @Inject
    public CooperPresenter(AppDataSource dataSource, CompositeDisposable compositeDisposable) {
        super(dataSource, compositeDisposable);
    }

    /**
     * No user id is sent with this request; the list depends only on page and size.
     */
    public void loadCooperators(int page, int size, ListCallback<Cooper> callback) {
        getDisposables().add(RetrofitClient
                .getInstance()
                .getApiService()
                .listCooperatives(page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> handleCooperatorsRsp(callback, rsp), e -> handleVoucherListError(callback, e)));
    }

    /**
     * When success parses as "true" in any case, the rows go to onList; any other value, including
     * null, sends rsp.message to onError.
     */
    private static void handleCooperatorsRsp(ListCallback callback, CooperListRsp rsp) throws Exception {
        if (Boolean.parseBoolean(rsp.success)) {
            callback.onList(rsp.rows);
        } else {
            callback.onError(rsp.message);
        }
    }

    /**
     * Thrown errors reach onError as getMessage(), which may be null.
     */
    private static void handleVoucherListError(ListCallback callback, Throwable throwable) throws Exception {
        callback.onError(throwable.getMessage());
    }
}
