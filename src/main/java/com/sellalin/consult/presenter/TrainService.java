/*
 * Loads training items: a paged list and the detail of a single item. Both requests run on the io
 * scheduler, report to the caller's callback on the Android main thread, and add their
 * subscription to the disposables shared through ConsultRepository. Neither request sends the user
 * id.
 */
package com.sellalin.consult.presenter;

import com.sellalin.consult.data.AppDataSource;
import com.sellalin.consult.data.api.ApiService;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.Train;
import com.sellalin.consult.data.model.TrainDetail;
import com.sellalin.consult.data.model.response.TrainDetailRsp;
import com.sellalin.consult.data.model.response.TrainRsp;
import com.sellalin.consult.presenter.base.ConsultRepository;
import com.sellalin.consult.callback.ListCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class TrainService extends ConsultRepository {
    @Inject
    public TrainService(AppDataSource appDataSource, CompositeDisposable compositeDisposable) {
        super(appDataSource, compositeDisposable);
    }

    public interface TrainDetailCallback {
        void onLoaded(TrainDetail detail);
        void onError(String message);
    }

    /**
     * page and size are forwarded unchanged; on success the callback receives response.rows as
     * returned.
     */
    public void loadTrains(int page, int size, ListCallback<Train> callback) {
        ApiService apiService = RetrofitClient.getInstance().getApiService();
        Disposable disposable = apiService.listTrains(page, size)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> handleTrainList(callback, response),
                throwable -> handleVoucherListError(callback, throwable)
            );
        getDisposables().add(disposable);
    }

    private static void handleTrainList(ListCallback<Train> callback, TrainRsp response) throws Exception {
        if (Boolean.parseBoolean(response.success)) {
            callback.onList(response.rows);
        } else {
            callback.onError(response.message);
        }
    }

    /**
     * Overloaded with the TrainDetailCallback version below. Java picks the overload by callback
     * type, so each load method routes its errors to its own callback.
     */
    private static void handleVoucherListError(ListCallback<Train> callback, Throwable throwable) throws Exception {
        callback.onError(throwable.getMessage());
    }

    public void loadTrainDetail(long trainId, TrainDetailCallback callback) {
        ApiService apiService = RetrofitClient.getInstance().getApiService();
        Disposable disposable = apiService.getTrainDetail(trainId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> handleTrainDetail(callback, response),
                throwable -> handleVoucherListError(callback, throwable)
            );
        getDisposables().add(disposable);
    }

    private static void handleTrainDetail(TrainDetailCallback callback, TrainDetailRsp response) throws Exception {
        // The detail endpoint returns a list, and only its first element is delivered. Example:
        // success "true" with data of size 2 calls onLoaded(data.get(0)). Success "true" with size
        // 0 calls onError with the server message.
        if (Boolean.parseBoolean(response.success) && response.data.size() > 0) {
            callback.onLoaded(response.data.get(0));
        } else {
            callback.onError(response.message);
        }
    }

    private static void handleVoucherListError(TrainDetailCallback callback, Throwable throwable) throws Exception {
        callback.onError(throwable.getMessage());
    }
}
