/*
 * Loads the home screen's lists (adverts, dailies, lectures, reservations) and one daily's detail,
 * each through its own API call. Every load subscribes on the io scheduler, delivers on the main
 * thread and keeps its subscription in the inherited disposables. Each list result goes through
 * the same rule: a parsed success flag of true passes rows to onList, and anything else passes the
 * server message to onError. A thrown error passes its message to onError. clearData works only on
 * the local store and makes no request.
 */
package com.sellalin.consult.presenter;

import com.sellalin.consult.data.AppDataSource;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.Advert;
import com.sellalin.consult.data.model.Daily;
import com.sellalin.consult.data.model.Lecture;
import com.sellalin.consult.data.model.Reservation;
import com.sellalin.consult.data.model.response.AdvertListRsp;
import com.sellalin.consult.data.model.response.DailyDetailRsp;
import com.sellalin.consult.data.model.response.DailyRsp;
import com.sellalin.consult.data.model.response.LectureRsp;
import com.sellalin.consult.data.model.response.ReservationListRsp;
import com.sellalin.consult.presenter.base.ConsultRepository;
import com.sellalin.consult.callback.ListCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class HomePresenter extends ConsultRepository {
    @Inject
    public HomePresenter(AppDataSource dataManager, CompositeDisposable disposable) {
        super(dataManager, disposable);
    }

    /**
     * Drops every saved login from the local store; later calls that rely on getUserId or a stored
     * login depend on a new login being saved first.
     */
    public void clearData() {
        getStore().clearLogins();
    }

    /**
     * The list callback is typed, but the handlers take a raw ListCallback, so rows reach onList
     * without a type check here.
     */
    public void loadAdverts(ListCallback<Advert> callback) {
        getDisposables().add(RetrofitClient.getInstance().getApiService()
                .getAdverts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    onAdvertsResult(callback, rsp);
                }, e -> {
                    onAdvertsError(callback, e);
                }));
    }

    /**
     * rows are passed as they arrive, so an empty or null list still goes to onList rather than
     * onError.
     */
    private static void onAdvertsResult(ListCallback callback, AdvertListRsp rsp) throws Exception {
        if (Boolean.parseBoolean(rsp.success)) {
            callback.onList(rsp.rows);
        } else {
            callback.onError(rsp.message);
        }
    }

    private static void onAdvertsError(ListCallback callback, Throwable e) throws Exception {
        callback.onError(e.getMessage());
    }

    /**
     * listDailies gets the fixed arguments 1 and 1 on every call; callers cannot change them.
     */
    public void loadDailies(ListCallback<Daily> callback) {
        getDisposables().add(RetrofitClient.getInstance().getApiService()
                .listDailies(1, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> onDailiesResult(callback, rsp), e -> {
                    onDailiesError(callback, e);
                }));
    }

    private static void onDailiesResult(ListCallback callback, DailyRsp rsp) throws Exception {
        if (Boolean.parseBoolean(rsp.success)) {
            callback.onList(rsp.rows);
        } else {
            callback.onError(rsp.message);
        }
    }

    private static void onDailiesError(ListCallback callback, Throwable e) throws Exception {
        callback.onError(e.getMessage());
    }

    /**
     * listLectures gets the fixed arguments 1 and 5, so every call asks for the same slice.
     */
    public void loadLectures(ListCallback<Lecture> callback) {
        getDisposables().add(RetrofitClient.getInstance().getApiService()
                .listLectures(1, 5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> onLecturesResult(callback, rsp), e -> {
                    onLecturesError(callback, e);
                }));
    }

    private static void onLecturesResult(ListCallback callback, LectureRsp rsp) throws Exception {
        if (Boolean.parseBoolean(rsp.success)) {
            callback.onList(rsp.rows);
        } else {
            callback.onError(rsp.message);
        }
    }

    private static void onLecturesError(ListCallback callback, Throwable e) throws Exception {
        callback.onError(e.getMessage());
    }

    /**
     * Reports through DailyPresenter's callback type rather than a ListCallback, because the
     * answer is one detail object.
     */
    public void loadDailyDetail(long id, DailyPresenter.DailyCallback callback) {
        getDisposables().add(RetrofitClient.getInstance().getApiService()
                .getDailyDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> onDailyDetailResult(callback, rsp), e -> {
                    onDailyDetailError(callback, e);
                }));
    }

    /**
     * Unlike the list loads, no success flag is checked: the whole response, even a failed one,
     * goes to onDailyDetail, so the receiver must inspect it.
     */
    private static void onDailyDetailResult(DailyPresenter.DailyCallback callback, DailyDetailRsp rsp) throws Exception {
        callback.onDailyDetail(rsp);
    }

    private static void onDailyDetailError(DailyPresenter.DailyCallback callback, Throwable e) throws Exception {
        callback.onError(e.getMessage());
    }

    /**
     * Same request as ReservationPresenter.loadReservations: the current user id is prepended, and
     * paging, date and state go through unchanged.
     */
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
     * The parsed flag selects the branch: "true" sends rows to onList, and any other value, null
     * included, sends the message to onError.
     */
    private static void onReservationsResult(ListCallback callback, ReservationListRsp rsp) throws Exception {
        boolean success = Boolean.parseBoolean(rsp.success);

        if (success) {
            callback.onList(rsp.rows);
        } else {
            callback.onError(rsp.message);
        }
    }

    private static void onReservationsError(ListCallback callback, Throwable e) throws Exception {
        callback.onError(e.getMessage());
    }
}
