/*
 * Builds LoginPresenter objects for the dependency graph. get and provideInstance draw a fresh
 * data source and disposable container from the two providers on every call. newInstance takes
 * both values directly and skips the providers. Living in the same package lets it call
 * LoginPresenter's package-private constructor.
 */
package com.sellalin.consult.presenter;

import com.sellalin.consult.data.AppDataSource;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    private Provider<AppDataSource> dataManagerProvider;
    private Provider<CompositeDisposable> disposableProvider;

    public LoginPresenterFactory(
            Provider<AppDataSource> dataManagerProvider, Provider<CompositeDisposable> disposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.disposableProvider = disposableProvider;
    }

    @Override
    public LoginPresenter get() {
        return provideInstance();
    }

    /**
     * Each call asks both providers again; whether they hand back shared or new objects depends on
     * how they are bound.
     */
    public LoginPresenter provideInstance() {
        return new LoginPresenter(dataManagerProvider.get(), disposableProvider.get());
    }

    /**
     * Static path for callers that already hold both dependencies; no provider is involved.
     */
    public static LoginPresenter newInstance(AppDataSource dataManager, CompositeDisposable disposable) {
       return new LoginPresenter(dataManager, disposable);
    }
}
