/*
 * Wraps the consult API for evaluation templates and their filled-in records: listing templates,
 * loading one template's detail, and saving records, content nodes and grid cells. Each public
 * method gets the ApiService from the RetrofitClient singleton and runs the request on the io
 * scheduler. It delivers the result on the Android main thread to the caller's callback and adds
 * the subscription to the disposables held by ConsultRepository. saveReport works differently: it
 * saves the record and then walks the content tree with blocking calls inside one background
 * Observable, and reports a single failure count at the end.
 */
package com.sellalin.consult.presenter;

import com.sellalin.consult.data.AppDataSource;
import com.sellalin.consult.data.api.ApiService;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.Report;
import com.sellalin.consult.data.model.ReportInfo;
import com.sellalin.consult.data.model.SaveRecord;
import com.sellalin.consult.data.model.Template;
import com.sellalin.consult.data.model.TemplateContent;
import com.sellalin.consult.data.model.TemplateContentGrid;
import com.sellalin.consult.data.model.TemplateDetail;
import com.sellalin.consult.data.model.response.SaveContentRsp;
import com.sellalin.consult.data.model.response.SaveRecordRsp;
import com.sellalin.consult.data.model.response.TemplateDetailRsp;
import com.sellalin.consult.data.model.response.TemplateListRsp;
import com.sellalin.consult.presenter.base.ConsultRepository;
import com.sellalin.consult.callback.ListCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class TemplateReportService extends ConsultRepository {
    @Inject
    public TemplateReportService(AppDataSource appDataSource, CompositeDisposable compositeDisposable) {
        super(appDataSource, compositeDisposable);
    }

    /**
     * Shared by saveContent and saveContentValue. onSaved receives the saved node together with
     * the server message. onError receives either the server message or the throwable's message.
     */
    public interface SaveContentCallback {
        void onSaved(TemplateContent content, String message);
        void onError(String message);
    }

    /**
     * Result sink for saveRecord; onSaved receives the response data object exactly as the server
     * returned it.
     */
    public interface SaveRecordCallback {
        void onSaved(SaveRecord record);
        void onError(String message);
    }

    /**
     * Used by saveReport. onProgress is called once, after the whole tree is walked, with the
     * number of nodes and cells that failed, so 0 means every changed item saved.
     */
    public interface ProgressCallback {
        void onProgress(int processed);
        void onError(String message);
    }

    public interface TemplateDetailCallback {
        void onLoaded(TemplateDetail detail);
        void onError(String message);
    }

    /**
     * Sends the user id from the base repository along with category and paging; page and size are
     * not range-checked here.
     */
    public void loadTemplates(String category, int page, int size, ListCallback<Template> callback) {
        ApiService apiService = RetrofitClient.getInstance().getApiService();
        Disposable disposable = apiService.listTemplates(category, getUserId(), page, size)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> handleTemplateList(callback, response),
                throwable -> handleVoucherListError(callback, throwable)
            );
        getDisposables().add(disposable);
    }

    private static void handleTemplateList(ListCallback<Template> callback, TemplateListRsp response) throws Exception {
        // Boolean.parseBoolean is true only for the string "true" in any letter case, so a null or
        // any other success value routes to onError.
        if (Boolean.parseBoolean(response.success)) {
            callback.onList(response.rows);
        } else {
            callback.onError(response.message);
        }
    }

    /**
     * Network and parse failures arrive here instead of handleTemplateList; the callback sees only
     * the exception message, which can be null.
     */
    private static void handleVoucherListError(ListCallback<Template> callback, Throwable throwable) throws Exception {
        callback.onError(throwable.getMessage());
    }

    /**
     * The user id and templateId are both sent; on success the callback receives response.data
     * unchanged.
     */
    public void loadTemplateDetail(long templateId, TemplateDetailCallback callback) {
        ApiService apiService = RetrofitClient.getInstance().getApiService();
        Disposable disposable = apiService.getTemplateDetail(getUserId(), templateId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> handleTemplateDetail(callback, response),
                throwable -> handleDetailError(callback, throwable)
            );
        getDisposables().add(disposable);
    }

    private static void handleTemplateDetail(TemplateDetailCallback callback, TemplateDetailRsp response) throws Exception {
        if (Boolean.parseBoolean(response.success)) {
            callback.onLoaded(response.data);
        } else {
            callback.onError(response.message);
        }
    }

    private static void handleDetailError(TemplateDetailCallback callback, Throwable throwable) throws Exception {
        callback.onError(throwable.getMessage());
    }

    /**
     * The id and the other boxed arguments may be null and are forwarded to the server unchanged.
     */
    public void saveRecord(Long id, long templateId, String templateName, int evaluationType, String customerId, String begin, String end, Float evaluationLength, String shareCustomer, String shareGuardian, SaveRecordCallback callback) {
        ApiService apiService = RetrofitClient.getInstance().getApiService();
        Disposable disposable = apiService.saveRecord(id, getUserId(), templateId, templateName, evaluationType, customerId, begin, end, evaluationLength, shareCustomer, shareGuardian)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> handleSaveRecord(callback, response),
                throwable -> handleUploadError(callback, throwable)
            );
        getDisposables().add(disposable);
    }

    private static void handleSaveRecord(SaveRecordCallback callback, SaveRecordRsp response) throws Exception {
        if (Boolean.parseBoolean(response.success)) {
            callback.onSaved(response.data);
        } else {
            callback.onError(response.message);
        }
    }

    private static void handleUploadError(SaveRecordCallback callback, Throwable throwable) throws Exception {
        callback.onError(throwable.getMessage());
    }

    /**
     * Saves one content node with its record (evaId) and parent (pid) ids; saveContentTree calls
     * the same endpoint with blocking calls for each changed node of a tree.
     */
    public void saveContent(Long id, String title, String value, Integer sort, Long evaId, Long pid, long tId, long ctId, String guardian, SaveContentCallback callback) {
        ApiService apiService = RetrofitClient.getInstance().getApiService();
        Disposable disposable = apiService.saveContent(getUserId(), id, title, value, sort, evaId, pid, tId, ctId, guardian)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> handleSaveContent(callback, response),
                throwable -> handleBookError(callback, throwable)
            );
        getDisposables().add(disposable);
    }

    private static void handleSaveContent(SaveContentCallback callback, SaveContentRsp response) throws Exception {
        if (Boolean.parseBoolean(response.success)) {
            callback.onSaved(response.data, response.message);
        } else {
            callback.onError(response.message);
        }
    }

    private static void handleBookError(SaveContentCallback callback, Throwable throwable) throws Exception {
        callback.onError(throwable.getMessage());
    }

    /**
     * Sends one value through saveContentGrid in the order pid, tcid, value, tId. saveContentTree
     * calls the same endpoint with the node id, template cell id, cell value and grid id (or null)
     * in those positions.
     */
    public void saveContentValue(Long pid, Long tcid, String value, Long tId, SaveContentCallback callback) {
        ApiService apiService = RetrofitClient.getInstance().getApiService();
        Disposable disposable = apiService.saveContentGrid(getUserId(), pid, tcid, value, tId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> handleSaveContentValue(callback, response),
                throwable -> handleVoucherError(callback, throwable)
            );
        getDisposables().add(disposable);
    }

    private static void handleSaveContentValue(SaveContentCallback callback, SaveContentRsp response) throws Exception {
        if (Boolean.parseBoolean(response.success)) {
            callback.onSaved(response.data, response.message);
        } else {
            callback.onError(response.message);
        }
    }

    private static void handleVoucherError(SaveContentCallback callback, Throwable throwable) throws Exception {
        callback.onError(throwable.getMessage());
    }

    /**
     * The record save and all node saves run one after another with blockingSingle inside
     * Observable.create, so they run on one io thread in tree order. The UI sees only the final
     * count or an error.
     */
    public void saveReport(Report record, int evaluationType, TemplateContent content, boolean scoring, ReportInfo reportInfo, ProgressCallback callback) {
        // counts the nodes that failed to save
        final int[] processed = new int[]{0};
        Disposable disposable = Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            ApiService apiService = RetrofitClient.getInstance().getApiService();
            // reportInfo is optional. When it is null, every customer and time field is sent as
            // null, while the template fields still come from record.
            SaveRecordRsp saveRecordRsp = apiService.saveRecord(
                    record.id,
                    getUserId(),
                    record.template_id,
                    record.template_name,
                    evaluationType,
                    reportInfo != null ? reportInfo.customer_id : null,
                    reportInfo != null ? reportInfo.evaluation_begin_time : null,
                    reportInfo != null ? reportInfo.evaluation_end_time : null,
                    reportInfo != null ? reportInfo.evaluation_length : null,
                    reportInfo != null ? reportInfo.is_share_customer : null,
                    reportInfo != null ? reportInfo.is_share_guardian : null
            ).blockingSingle();
            // Content nodes are saved only after the record succeeds, because each node needs the
            // record id from saveRecordRsp.data.record.id as its evaId. Top-level children get a
            // null parent id.
            if (Boolean.parseBoolean(saveRecordRsp.success)) {
                for (TemplateContent child : content.children)
                    saveContentTree(saveRecordRsp.data.record.id, null, child, processed);
                // Emitted once, after the loop. An exception thrown by any blocking call in this
                // block goes to callback.onError instead, through Observable.create.
                emitter.onNext(processed[0]);
            } else {
                emitter.onError(new Exception(saveRecordRsp.message));
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            processedNum -> callback.onProgress(processedNum),
            throwable -> callback.onError(throwable.getMessage())
        );

        getDisposables().add(disposable);
    }

    /**
     * Works depth-first. It saves this node if it changed, then its grid cells, then recurses into
     * the children with this node's id as their parent id. Nodes and cells that save successfully
     * are set to status 0, so a later pass skips them.
     */
    private void saveContentTree(long evaId, Long pid, TemplateContent loadContent, int[] processed) {
        Long id = loadContent.id;
        // node status 0: unchanged, 1: new (created without id), otherwise updated by id
        int nodeStatus = loadContent.getNodeStatus();
        if (nodeStatus != 0) {
            // For a new node the id is sent as null, and the server-assigned id comes back in
            // saveContentRsp.data.id.
            SaveContentRsp saveContentRsp = RetrofitClient.getInstance().getApiService().saveContent(
                    getUserId(),
                    nodeStatus == 1 ? null : loadContent.id,
                    loadContent.content_title,
                    loadContent.content_value,
                    loadContent.content_sort,
                    evaId,
                    pid,
                    loadContent.template_id,
                    loadContent.template_content_id,
                    loadContent.content_is_display_guardian
            ).blockingSingle();
            if (!Boolean.parseBoolean(saveContentRsp.success)) {
                // A new node that failed has no server id, so its grids and children are skipped
                // and counted instead of saved. Example: a new node with 3 direct children adds 4;
                // grandchildren are not counted.
                if (nodeStatus == 1) {
                    int numInc = loadContent.children == null ? 1 : loadContent.children.size() + 1;
                    processed[0] += numInc;
                    return;
                }
                // A failed update still has its existing id, so processing goes on to its grids
                // and children. Its status is left unchanged.
                processed[0] += 1;
            } else {
                // This id becomes the parent id for the node's grid cells and children below.
                id = nodeStatus == 1 ? saveContentRsp.data.id : loadContent.id;
                loadContent.setNodeStatus(0);
            }
        }
        if (loadContent.grids != null && loadContent.grids.size() != 0) {
            for (TemplateContentGrid loadContentGrid : loadContent.grids) {
                int contentValueNodeStatus = loadContentGrid.getNodeStatus();
                if (contentValueNodeStatus == 0) {
                    continue;
                }
                // Each changed cell is saved against id, the current node's id. A failed cell adds
                // 1 and keeps its status, and the remaining cells are still processed.
                SaveContentRsp gridResponse = RetrofitClient.getInstance().getApiService().saveContentGrid(
                        getUserId(),
                        id,
                        loadContentGrid.template_cell_id,
                        loadContentGrid.cell_value,
                        contentValueNodeStatus == 1 ? null : loadContentGrid.id
                ).blockingSingle();
                if (!Boolean.parseBoolean(gridResponse.success)) {
                    processed[0] += 1;
                    continue;
                }
                // Only a successful save resets a cell's status to 0.
                loadContentGrid.setNodeStatus(0);
            }
        }
        // Children are visited even when this node was unchanged (status 0), because a child can
        // have its own nonzero status.
        if (loadContent.children != null && loadContent.children.size() != 0) {
            for (TemplateContent loadContentChild : loadContent.children)
                saveContentTree(evaId, id, loadContentChild, processed);
        }
    }
}
