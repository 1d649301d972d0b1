/*
 * Fetches paged lecture lists from the remote API for a ListCallback. The request runs on the io
 * scheduler and the result arrives on the main thread. The subscription joins the composite from
 * getDisposables(), so clearing it drops late results.
 */
package com.sellalin.consult.presenter;

import com.sellalin.consult.data.AppDataSource;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.Lecture;
import com.sellalin.consult.data.model.response.LectureRsp;
import com.sellalin.consult.presenter.base.ConsultRepository;
import com.sellalin.consult.callback.ListCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LecturePresenter extends ConsultRepository {
    @Inject
    public LecturePresenter(AppDataSource dataSource, CompositeDisposable compositeDisposable) {
        super(dataSource, compositeDisposable);
    }

    /**
     * Only page and size are sent; the lecture list does not depend on the user id.
     */
    public void loadLectures(int page, int size, ListCallback<Lecture> callback) {
        getDisposables().add(RetrofitClient
                .getInstance()
                .getApiService()
                .listLectures(page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> handleLecturesRsp(callback, rsp), e -> handleVoucherListError(callback, e)));
    }

    /**
     * Boolean.parseBoolean is true only for "true" in any case, so any other success value sends
     * rsp.message to onError instead of delivering rows.
     */
    private static void handleLecturesRsp(ListCallback callback, LectureRsp rsp) throws Exception {
        if (Boolean.parseBoolean(rsp.success)) {
            callback.onList(rsp.rows);
        } else {
            callback.onError(rsp.message);
        }
    }

    private static void handleVoucherListError(ListCallback callback, Throwable throwable) throws Exception {
        callback.onError(throwable.getMessage());
    }
}
