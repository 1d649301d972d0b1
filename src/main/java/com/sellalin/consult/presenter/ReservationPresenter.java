/*
 * Creates, lists and cancels reservations for the signed-in user. Each request puts the current
 * user id first, runs on the io scheduler, answers on the main thread and keeps its subscription
 * in the inherited disposables. Update and cancel hand the parsed success flag and message to a
 * ResultCallback. The list goes to onList or onError.
 */
package com.sellalin.consult.presenter;

import com.sellalin.consult.data.AppDataSource;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.Reservation;
import com.sellalin.consult.data.model.response.ReservationListRsp;
import com.sellalin.consult.data.model.response.base.BaseRsp;
import com.sellalin.consult.presenter.base.ConsultRepository;
import com.sellalin.consult.callback.ListCallback;
import com.sellalin.consult.callback.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ReservationPresenter extends ConsultRepository {
    @Inject
    public ReservationPresenter(AppDataSource dataManager, CompositeDisposable disposable) {
        super(dataManager, disposable);
    }

    /**
     * Every argument is a string and is passed as is; the caller formats date and time in the form
     * the server expects.
     */
    public void updateReservation(String reservation_id, String date, String reservation_time, String omit_remark, String is_group, ResultCallback callback) {
        getDisposables().add(RetrofitClient.getInstance().getApiService()
                .saveReservation(getUserId(), reservation_id, date, reservation_time, omit_remark, is_group)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> onUpdateResult(callback, rsp), e -> {
                    onUpdateError(callback, e);
                }));
    }

    private static void onUpdateResult(ResultCallback callback, BaseRsp rsp) throws Exception {
        callback.onResult(Boolean.parseBoolean(rsp.success), rsp.message);
    }

    private static void onUpdateError(ResultCallback callback, Throwable e) throws Exception {
        callback.onResult(false, e.getMessage());
    }

    public void loadReservations(int pageIndex, int pageSize, String date, String state, ListCallback<Reservation> callback) {
        getDisposables().add(RetrofitClient.getInstance().getApiService()
                .listReservations(getUserId(), pageIndex, pageSize, date, state)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    onReservationsResult(callback, rsp);
                }, e -> {
                    onReservationsError(callback, e);
                }));
    }

    /**
     * The early return means onList runs only when the flag parses as true; null rows are still
     * forwarded then.
     */
    private static void onReservationsResult(ListCallback callback, ReservationListRsp rsp) throws Exception {
        boolean success = Boolean.parseBoolean(rsp.success);

        if (!success) {
            callback.onError(rsp.message);
            return;
        }
        callback.onList(rsp.rows);
    }

    private static void onReservationsError(ListCallback callback, Throwable e) throws Exception {
        callback.onError(e.getMessage());
    }

    /**
     * The id is a long here, while updateReservation takes it as a string; both go to the API
     * unchanged.
     */
    public void cancelReservation(long reservation_id, ResultCallback callback) {
        getDisposables().add(RetrofitClient.getInstance().getApiService()
                .deleteReservation(getUserId(), reservation_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    onCancelResult(callback, rsp);
                }, e -> {
                    onCancelError(callback, e);
                }));
    }

    /**
     * The flag is parsed with Boolean.parseBoolean, so only "true" in any case reports success.
     */
    private static void onCancelResult(ResultCallback callback, BaseRsp rsp) throws Exception {
        callback.onResult(Boolean.parseBoolean(rsp.success), rsp.message);
    }

    private static void onCancelError(ResultCallback callback, Throwable e) throws Exception {
        callback.onResult(false, e.getMessage());
    }
}
