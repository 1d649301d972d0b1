/*
 * Handles reports and records for the signed-in user: listing reports, loading and deleting a
 * record, adding an annotation and saving a report. Each call goes out on the io scheduler,
 * answers on the main thread and keeps its subscription in the inherited disposables. Most
 * handlers turn a parsed success flag of true into the success callback and anything else into
 * onError. The report list additionally marks which rows were created by the current user.
 */
package com.sellalin.consult.presenter;

import com.sellalin.consult.data.AppDataSource;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.Annotation;
import com.sellalin.consult.data.model.LoginData;
import com.sellalin.consult.data.model.Report;
import com.sellalin.consult.data.model.ReportDetail;
import com.sellalin.consult.data.model.response.AnnotationRsp;
import com.sellalin.consult.data.model.response.RecordDetailRsp;
import com.sellalin.consult.data.model.response.ReportListRep;
import com.sellalin.consult.data.model.response.SaveRecordRsp;
import com.sellalin.consult.data.model.response.base.BaseRsp;
import com.sellalin.consult.presenter.base.ConsultRepository;
import com.sellalin.consult.callback.ListCallback;
import com.sellalin.consult.callback.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ReportPresenter extends ConsultRepository {
    @Inject
    public ReportPresenter(AppDataSource dataManager, CompositeDisposable disposable) {
        super(dataManager, disposable);
    }

    public void loadReports(String state, String date, String searchName, int pageIndex, int pageSize, ListCallback<Report> callback) {
        // The user id comes from the first saved login rather than from getUserId, so at least one
        // login must be stored; an empty list throws before any request is made.
        LoginData data = getStore().getLogins().get(0);
        String user_id = data.id;

        getDisposables().add(RetrofitClient.getInstance().getApiService().listReports(user_id, state, date, searchName, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rep -> onReportsResult(callback, rep),
                        throwable -> onReportsError(callback, throwable)));
    }

    /**
     * Not static, because it needs getUsername. Each row's isSelf is set by an exact,
     * case-sensitive comparison with creater_name: if the username is "a1", a row with "a1" gets
     * true, and rows with "A1" or a null creater_name get false.
     */
    private void onReportsResult(ListCallback callback, ReportListRep rep) throws Exception {
        if (Boolean.parseBoolean(rep.success)) {
            String name = getUsername();
            // A null rows list skips the marking loop but is still passed to onList.
            if (rep.rows !=null) {
                for (Report report : rep.rows) {
                    if (name.equals(report.creater_name)) {
                        report.isSelf = true;
                    } else {
                        report.isSelf = false;
                    }
                }
            }
            callback.onList(rep.rows);

        } else {
            callback.onError(rep.message);
        }
    }

    private static void onReportsError(ListCallback callback, Throwable throwable) throws Exception {
        callback.onError(throwable.getMessage());
    }

    public interface RecordCallback {
        void onSuccess(ReportDetail detail);
        void onError(String message);
    }

    /**
     * reportType and recordId go to getRecordDetail after the current user id; only the detail
     * data reaches onSuccess.
     */
    public void loadRecordDetail(String reportType, long recordId, RecordCallback callback) {
        getDisposables().add(RetrofitClient.getInstance().getApiService()
                .getRecordDetail(getUserId(), reportType, recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> onRecordDetailResult(callback, rsp), e-> {
                    onRecordDetailError(callback, e);
                }));
    }

    /**
     * On success only rsp.data is forwarded; the message is dropped, and data may be null if the
     * server sends none.
     */
    private static void onRecordDetailResult(RecordCallback callback, RecordDetailRsp rsp) throws Exception {
        if (Boolean.parseBoolean(rsp.success)) {
            callback.onSuccess(rsp.data);

        } else {
            callback.onError(rsp.message);
        }
    }

    private static void onRecordDetailError(RecordCallback callback, Throwable e) throws Exception {
        callback.onError(e.getMessage());
    }

    /**
     * Deletes the record with this id; observe_record is sent as its template_type. The result is
     * the parsed success flag, or false on a network error.
     */
    public void updateRecord(long id, String observe_record, ResultCallback callback) {
        getDisposables().add(RetrofitClient.getInstance().getApiService()
                .deleteRecord(getUserId(), id, observe_record)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> {
                    onUpdateRecordResult(callback, rsp);
                }, e -> {
                    onUpdateRecordError(callback, e);
                }));
    }

    /**
     * The callback gets the parsed flag and the server message even when the flag is false.
     */
    private static void onUpdateRecordResult(ResultCallback callback, BaseRsp rsp) throws Exception {
        callback.onResult(Boolean.parseBoolean(rsp.success), rsp.message);
    }

    private static void onUpdateRecordError(ResultCallback callback, Throwable e) throws Exception {
        callback.onResult(false, e.getMessage());
    }

    public interface ReportListener {
        void onSuccess(String message, Annotation data);
        void onError(String message);
    }

    /**
     * The fourth argument is always the fixed string "2"; String.valueOf on a String returns it
     * unchanged. The boxed Long arguments are passed as they are, null included.
     */
    public void addAnnotation(Long report_id, String content, Long frame_time, Long class_time, ReportListener listener) {
        getDisposables().add(RetrofitClient.getInstance().getApiService().saveAnnotation(getUserId(), report_id, content, String.valueOf("2"), frame_time, class_time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> onAnnotationResult(listener, rsp),
                        throwable -> onAnnotationError(listener, throwable)));
    }

    /**
     * On success the listener gets both the server message and the saved annotation object.
     */
    private static void onAnnotationResult(ReportListener listener, AnnotationRsp rsp) throws Exception {
        if (Boolean.parseBoolean(rsp.success)) {
            listener.onSuccess(rsp.message, rsp.data);
        } else {
            listener.onError(rsp.message);
        }
    }

    private static void onAnnotationError(ReportListener listener, Throwable throwable) throws Exception {
        listener.onError(throwable.getMessage());
    }

    /**
     * Fields are read from detail.record and detail.info, so both must be non-null; the fixed
     * value 3 is sent in place of a caller-supplied argument.
     */
    public void saveReport(ReportDetail detail, TemplateReportService.SaveRecordCallback callback) {
        getDisposables().add(RetrofitClient.getInstance().getApiService().saveRecord(detail.record.id, getUserId(), detail.record.template_id,
                detail.record.template_name, 3, detail.info.customer_id,
                detail.info.evaluation_begin_time, detail.info.evaluation_end_time,
                detail.info.evaluation_length, detail.info.is_share_customer, detail.info.is_share_guardian)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> onSaveReportResult(callback, rsp),
                        throwable -> onSaveReportError(callback, throwable)));
    }

    /**
     * SaveRecordCallback comes from TemplateReportService, so saving reports here shares that
     * callback contract.
     */
    private static void onSaveReportResult(TemplateReportService.SaveRecordCallback callback, SaveRecordRsp rsp) throws Exception {
        if (Boolean.parseBoolean(rsp.success)) {
            callback.onSaved(rsp.data);
        } else {
            callback.onError(rsp.message);
        }
    }

    private static void onSaveReportError(TemplateReportService.SaveRecordCallback callback, Throwable throwable) throws Exception {
        callback.onError(throwable.getMessage());
    }
}
