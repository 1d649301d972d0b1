/*
 * Sends the current user's real name, id card, code and email through updateGuardianInfo and
 * reports the outcome on the main thread. Success and failure both arrive through the single
 * onEntryInfo method, with a parsed success flag, the response data and a message.
 */
package com.sellalin.consult.presenter;

import com.sellalin.consult.data.AppDataSource;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.response.EntryInfoRsp;
import com.sellalin.consult.presenter.base.ConsultRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class EntryPresenter extends ConsultRepository {
    @Inject
    public EntryPresenter(AppDataSource dataSource, CompositeDisposable disposables) {
        super(dataSource, disposables);
    }

    /**
     * The four values pass to updateGuardianInfo in this order, after getUserId(); swapping
     * parameters here would send them to the wrong server fields.
     */
    public void loadEntryInfo(String realName, String idCard, String code, String email, EntryCallback callback) {
        getDisposables().add(RetrofitClient
                .getInstance()
                .getApiService()
                .updateGuardianInfo(getUserId(), realName, idCard, code, email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> handleEntryInfoRsp(callback, rsp), e -> handleVoucherListError(callback, e)));
    }

    /**
     * The data and message are passed whatever the flag says, so a caller may get a non-null info
     * with isSuccess false.
     */
    private static void handleEntryInfoRsp(EntryCallback callback, EntryInfoRsp rsp) throws Exception {
        callback.onEntryInfo(Boolean.parseBoolean(rsp.success), rsp.data, rsp.message);
    }

    /**
     * For thrown errors the data is always null and the message is getMessage(), which may itself
     * be null.
     */
    private static void handleVoucherListError(EntryCallback callback, Throwable throwable) throws Exception {
        callback.onEntryInfo(false, null, throwable.getMessage());
    }

    public interface EntryCallback {
        void onEntryInfo(boolean isSuccess, EntryInfoRsp.Data info, String message);
    }
}
