/*
 * Sends one feedback submission to the server and reports the outcome through a ResultCallback.
 * The request runs on the io scheduler and its answer arrives on the main thread. The subscription
 * is added to the inherited disposables, so clearing that container also drops a pending answer.
 */
package com.sellalin.consult.presenter;

import com.sellalin.consult.data.AppDataSource;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.response.base.BaseRsp;
import com.sellalin.consult.presenter.base.ConsultRepository;
import com.sellalin.consult.callback.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class FeedbackPresenter extends ConsultRepository {
    @Inject
    public FeedbackPresenter(AppDataSource dataManager, CompositeDisposable disposable) {
        super(dataManager, disposable);
    }

    /**
     * The signed-in user id from the base class goes first, ahead of the caller's own user_id
     * argument; the remaining strings are passed through unchanged.
     */
    public void submit(String case_id, String user_id, String number, String emotion, String remark, String class_time, String productid, ResultCallback callback) {
        getDisposables().add(RetrofitClient.getInstance().getApiService()
                .updateStudentInfo(getUserId(), case_id, user_id, number, emotion, remark, class_time, productid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> onSubmitResult(callback, rsp), e -> onSubmitError(callback, e)));
    }

    /**
     * success is a string, and Boolean.parseBoolean gives true only for "true" in any letter case,
     * so "TRUE" counts as success while "1", "yes" or null count as failure.
     */
    private static void onSubmitResult(ResultCallback callback, BaseRsp rsp) throws Exception {
        callback.onResult(Boolean.parseBoolean(rsp.success), rsp.message);
    }

    /**
     * Network or conversion failures become false with the exception's message, which Throwable
     * allows to be null.
     */
    private static void onSubmitError(ResultCallback callback, Throwable e) throws Exception {
        callback.onResult(false, e.getMessage());
    }
}
