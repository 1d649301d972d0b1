/*
 * Boots the application: the Dagger base class injects the data store, then the app keeps a static
 * handle to itself, installs the crash handler, configures xlog and registers one global RxJava
 * error handler. The handler unwraps undeliverable errors and ignores I/O and interrupt errors. It
 * forwards programming and state errors to the thread's uncaught-exception handler and only logs
 * the rest.
 */
package com.sellalin.consult.app;

import com.sellalin.consult.R;
import com.sellalin.consult.data.AppDataSource;
import com.sellalin.consult.di.AppComponentImpl;
import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.XLog;

import dagger.android.AndroidInjector;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;

import javax.inject.Inject;

public class App extends AbsDaggerApp {
    /**
     * Set in onCreate after injection finishes, so getInstance returns null before the application
     * is created.
     */
    private static App instance;
    @Inject
    AppDataSource dataStore;

    public static boolean dataLoaded;
    /**
     * Set to true by ConsultRepository after a successful upload; nothing here resets it.
     */
    public static boolean fileUploaded;
    // LoginFragment skips the account format check when this is set; no build here sets it
    public static boolean isDebug;

    @Override
    public void onCreate() {
        // Runs the injection in the base class, so dataStore is filled before any step below.
        super.onCreate();
        instance = this;

        // Installed after injection, so a failure during injection reaches the handler that was in
        // place before this one.
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(getApplicationContext());

        initLogger();
        // RxJava keeps a single global error handler, so a later setErrorHandler call anywhere
        // would replace this one.
        RxJavaPlugins.setErrorHandler(error -> handleRxError(error));
    }

    /**
     * RxJavaPlugins中只有这一个setErrorHandler，不能被多次设置，
     * 多方同时捕获异常统一回调，根据实际情况不同处理即可。
     */
    private static void handleRxError(Throwable error) throws Exception {
        // 未送达的异常
        if (error instanceof UndeliverableException) {
            //unwrap it
            error = error.getCause();
        }
        //如果异常是这个的话，忽略。
        if (error instanceof IOException) {
            return;
        }
        //如果异常是这个的话，忽略。
        if (error instanceof InterruptedException) {
            return;
        }
        //普通异常？
        if (error instanceof NullPointerException || error instanceof IllegalArgumentException) {
            // With no handler of its own, the thread passes the error through its group to the
            // default handler, which init sets to CrashHandler.
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
            return;
        }
        //非法状态异常。
        if (error instanceof IllegalStateException) {
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
            return;
        }
        //其余异常
        XLog.d("Undeliverable exception");
    }

    @Override
    protected AndroidInjector<? extends AbsDaggerApp> applicationInjector2() {
        // Builds a new component on each call; the guard in the base class limits this to one call
        // per instance.
        return AppComponentImpl.builder().application(this).build();
    }

    public static App getInstance() {
        return instance;
    }

    private void initLogger() {
        // Messages tagged with any of the three blacklist tags are dropped before they are
        // printed.
        LogConfiguration configuration = new LogConfiguration.Builder()
                .logLevel(7)
                .tag(getApplicationContext().getString(R.string.xlog_tag))
                .addInterceptor(new com.elvishew.xlog.interceptor.BlacklistTagsFilterInterceptor("blacklist1", "blacklist2",
                        "blacklist3"))
                .build();

        // Initialize xlog with the configuration above.
        XLog.init(configuration);

    }
}
