/*
 * Builds, once per process, the Retrofit ApiService used for backend calls. The holder class
 * creates the single RetrofitClient on the first getInstance call. Its constructor configures an
 * OkHttp client with a disk cache, timeouts and debug-only body logging, then creates the service
 * against SERVER. The service lives in a static field, and getApiService rebuilds it if that field
 * is null. Log lines pass through logChunked, which splits long text before handing it to XLog.
 */
package com.sellalin.consult.data.api;

import android.content.pm.ApplicationInfo;
import android.support.annotation.NonNull;

import com.sellalin.consult.app.App;
import com.elvishew.xlog.XLog;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    // Server addresses: the system properties point them elsewhere (e.g. a local test server).
    public static final String SERVER = System.getProperty("consult.server", "http://203.0.113.10:8080");
    public static final String FILE_SERVER = System.getProperty("consult.file.server", "http://203.0.113.1:8080");

    private static ApiService apiService;

    private RetrofitClient() {
        initService();
    }

    private static class SingletonHolder {
        /**
         * Created when SingletonHolder is first touched, which is the first getInstance call; the
         * JVM runs this once and thread-safely. App.getInstance() must already return the
         * application by then, since initService reads its cache directory and flags.
         */
        private static RetrofitClient instance = new RetrofitClient();
    }

    public static RetrofitClient getInstance() {
        return SingletonHolder.instance;
    }

    private void initService() {
        File httpCacheDirectory = new File(App.getInstance()
                .getCacheDir(),
                "HttpCache");

        // 20 * 1024 * 1024 = 20,971,520 bytes is the cache's size limit; OkHttp evicts entries
        // once stored responses exceed it.
        Cache cache = new Cache(httpCacheDirectory, 20 * 1024 * 1024);//20M

        // 日志显示级别
        HttpLoggingInterceptor.Level level = (App.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
        // 新建log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(@NonNull String s) {
                // Passing true marks the first piece, so only it carries the "apilog = " prefix.
                logChunked(true, s);
            }
        });
        // BODY logs headers and full bodies only when the app is flagged debuggable; otherwise
        // NONE logs nothing.
        loggingInterceptor.setLevel(level);

        // 定制OkHttp
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                //添加日志拦截器
                .addInterceptor(loggingInterceptor)
                .addInterceptor(RetrofitClient::intercept)
                .cache(cache);

        //创建Retrofit实例
        apiService = new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .baseUrl(SERVER)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    private static Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response;
    }

    private static void logChunked(boolean chunked, String s) {
        String head;
        if (chunked) {
            head = "apilog = ";
        } else {
            head = "";
        }
        // Worked example: a 1,200-character message logs 500 characters with the prefix, then
        // recursion logs 500 and finally 200 without it. There is one call per 500-character
        // piece, so the recursion depth grows with message length.
        if (s.length() > 500) {
            XLog.d(head + s.substring(0, 500));
            logChunked(false, s.substring(500, s.length()));
        } else {
            XLog.d(head + s);
        }
    }

    public ApiService getApiService() {
        // The constructor's initService normally sets this static field before any instance is
        // returned; a null value leads to a rebuild with a new cache and client.
        if (null == apiService) {
            initService();
        }
        return apiService;
    }
}
