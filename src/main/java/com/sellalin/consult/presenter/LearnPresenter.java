/*
 * Loads learn contents for a class and paged, filtered learn lists for ListCallback users, and
 * defines LearnCallback for single learn details. Each loader runs on the io scheduler, reports on
 * the main thread and joins the composite from getDisposables(). Handlers choose onList or onError
 * from the string success flag.
 */
package com.sellalin.consult.presenter;

import com.sellalin.consult.data.AppDataSource;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.Learn;
import com.sellalin.consult.data.model.LearnContent;
import com.sellalin.consult.data.model.response.LearnContentRsp;
import com.sellalin.consult.data.model.response.LearnRsp;
import com.sellalin.consult.presenter.base.ConsultRepository;
import com.sellalin.consult.callback.ListCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LearnPresenter extends ConsultRepository {
    @Inject
    public LearnPresenter(AppDataSource dataSource, CompositeDisposable compositeDisposable) {
        super(dataSource, compositeDisposable);
    }

    /**
     * Only classId is sent. There is no paging, so the whole content list arrives in one response.
     */
    public void loadLearnContent(int classId, ListCallback<LearnContent> callback) {
        getDisposables().add(RetrofitClient
                .getInstance()
                .getApiService()
                .listLearnContents(classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> handleLearnContentRsp(callback, rsp), e -> handleEvaluatorError(callback, e)));
    }

    /**
     * This response carries its items in rsp.data, not rsp.rows as the other list responses do.
     */
    private static void handleLearnContentRsp(ListCallback callback, LearnContentRsp rsp) throws Exception {
        if (Boolean.parseBoolean(rsp.success)) {
            callback.onList(rsp.data);
        } else {
            callback.onError(rsp.message);
        }
    }

    private static void handleEvaluatorError(ListCallback callback, Throwable throwable) throws Exception {
        callback.onError(throwable.getMessage());
    }

    /**
     * The parameters arrive as type, page, size, keyword but go to listLearns as page, size, type,
     * keyword. Any change to either order must keep them matched, or type would be sent as a page
     * number. keyword is forwarded unchanged, null included.
     */
    public void loadLearns(int type, int page, int size, String keyword, ListCallback<Learn> callback) {
        getDisposables().add(RetrofitClient
                .getInstance()
                .getApiService()
                .listLearns(page, size, type, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> handleLearnsRsp(callback, rsp), e -> handleVoucherListError(callback, e)));
    }

    /**
     * When success parses as true in any case, rows go to onList; any other value sends the server
     * message to onError.
     */
    private static void handleLearnsRsp(ListCallback callback, LearnRsp rsp) throws Exception {
        if (Boolean.parseBoolean(rsp.success)) {
            callback.onList(rsp.rows);
        } else {
            callback.onError(rsp.message);
        }
    }

    private static void handleVoucherListError(ListCallback callback, Throwable throwable) throws Exception {
        callback.onError(throwable.getMessage());
    }

    /**
     * Implemented by callers of CollectionPresenter.loadLearnDetail, which passes the title and
     * content of the first learn item or an error message.
     */
    public interface LearnCallback {
        void onLearn(String title, String content);

        void onError(String error);
    }
}
