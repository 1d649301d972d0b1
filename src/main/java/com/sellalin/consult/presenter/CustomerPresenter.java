/*
 * Loads customer phone entries, and uploads one file and then registers the returned file ids in a
 * second request. The phone lookup follows the usual pattern: an io-thread request, a main-thread
 * result, and a success check that chooses onCustomerTels or onError. The upload wraps two
 * blocking API calls in one Single that runs on an io thread. A failed first step stops the chain
 * before the second, and the outcome reaches ResultCallback on the main thread as true or false
 * plus a message.
 */
package com.sellalin.consult.presenter;

import com.sellalin.consult.data.AppDataSource;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.CustomerTel;
import com.sellalin.consult.data.model.response.CustomerTelRsp;
import com.sellalin.consult.data.model.response.UploadFileListRsp;
import com.sellalin.consult.data.model.response.base.BaseRsp;
import com.sellalin.consult.presenter.base.ConsultRepository;
import com.sellalin.consult.callback.ResultCallback;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CustomerPresenter extends ConsultRepository {
    @Inject
    public CustomerPresenter(AppDataSource dataSource, CompositeDisposable disposables) {
        super(dataSource, disposables);
    }

    /**
     * getCustomerTel takes no arguments, so the same list is requested for every caller.
     */
    public void loadCustomerTels(CustomerCallback callback) {
        getDisposables().add(RetrofitClient
                .getInstance()
                .getApiService()
                .getCustomerTel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rsp -> handleCustomerTelRsp(callback, rsp), e -> handleVoucherListError(callback, e)));
    }

    /**
     * rsp.rows is forwarded as is when success parses as true; any other value sends the server
     * message to onError instead.
     */
    private static void handleCustomerTelRsp(CustomerCallback callback, CustomerTelRsp rsp) throws Exception {
        if (Boolean.parseBoolean(rsp.success)) {
            callback.onCustomerTels(rsp.rows);
        } else {
            callback.onError(rsp.message);
        }
    }

    private static void handleVoucherListError(CustomerCallback callback, Throwable throwable) throws Exception {
        callback.onError(throwable.getMessage());
    }

    /**
     * The file is read only when the multipart body is written on the io thread, so it must still
     * exist and be readable after this method returns.
     */
    public void uploadFiles(final File file, final ResultCallback callback) {
        // Upload the file first, then submit the returned ids as a comma-separated list
        getDisposables().add(Single.create(new SingleOnSubscribe<BaseRsp>() {
            @Override
            public void subscribe(SingleEmitter<BaseRsp> emitter) throws Exception {
                // The request carries a single part under the form field "file", named with
                // file.getName().
                List<MultipartBody.Part> files = new ArrayList<>();
                // A generic binary media type is used for every file, whatever its real content.
                RequestBody fileRQ = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                files.add(MultipartBody.Part.createFormData("file", file.getName(), fileRQ));

                // blockingSingle waits on the io thread chosen by subscribeOn below, so the main
                // thread is not blocked. If the request fails, the exception it throws is routed
                // by Single.create to the error consumer.
                UploadFileListRsp rsp1 = RetrofitClient
                        .getInstance()
                        .getApiService()
                        .uploadFileList(getUserId(), files)
                        .blockingSingle();
                if (!Boolean.parseBoolean(rsp1.success)) {
                    // The return keeps saveRescue from running after a failed upload, and the
                    // emitter receives exactly one terminal event.
                    emitter.onError(new Exception(rsp1.message));
                    return;
                }

                // For example, ids [7, 9, 12] become "7,9,12". A single id gets no comma, and an
                // empty list sends an empty string to saveRescue.
                StringBuilder fileIds = new StringBuilder();
                for (int i = 0; i < rsp1.data.size(); i++) {
                    if (i != 0) {
                        fileIds.append(",");
                    }
                    fileIds.append(rsp1.data.get(i));
                }

                // The second request sends the same user id together with the joined ids.
                BaseRsp rsp2 = RetrofitClient
                        .getInstance()
                        .getApiService()
                        .saveRescue(getUserId(), fileIds.toString())
                        .blockingSingle();
                if (!Boolean.parseBoolean(rsp2.success)) {
                    emitter.onError(new Exception(rsp2.message));
                    return;
                }

                // The callback receives rsp2.message, from the save step and not from the upload.
                emitter.onSuccess(rsp2);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseRsp>() {
            @Override
            public void accept(BaseRsp rsp) throws Exception {
                onUploadSuccess(rsp);
            }

            public void onUploadSuccess(BaseRsp rsp) throws Exception {
                callback.onResult(true, rsp.message);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onUploadFailure(throwable);
            }

            // For server-side failures, the message is rsp1.message or rsp2.message wrapped in an
            // Exception above. For transport errors it is the exception's own message, which may
            // be null.
            public void onUploadFailure(Throwable throwable) throws Exception {
                callback.onResult(false, throwable.getMessage());
            }
        }));

    }

    /**
     * Listener for loadCustomerTels. Exactly one of its methods is called per request, always on
     * the main thread.
     */
    public interface CustomerCallback {
        void onCustomerTels(List<CustomerTel> rows);

        void onError(String error);
    }
}
