/*
 * Builds UserPresenter objects for the dependency graph. get and provideInstance draw both
 * dependencies from their providers on every call. newInstance takes them directly. Sharing the
 * package lets it reach UserPresenter's package-private constructor.
 */
package com.sellalin.consult.presenter;

import com.sellalin.consult.data.AppDataSource;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class UserPresenterFactory implements Factory<UserPresenter> {
    private Provider<AppDataSource> dataManagerProvider;
    private Provider<CompositeDisposable> disposableProvider;

    public UserPresenterFactory(
            Provider<AppDataSource> dataManagerProvider,
            Provider<CompositeDisposable> disposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.disposableProvider = disposableProvider;
    }

    @Override
    public UserPresenter get() {
        return provideInstance();
    }

    /**
     * Each call asks both providers again, so whether presenters share a disposable container
     * depends on the provider bindings.
     */
    public UserPresenter provideInstance() {
        return new UserPresenter(dataManagerProvider.get(), disposableProvider.get());
    }

    /**
     * Static path for callers that already hold both dependencies; no provider is involved.
     */
    public static UserPresenter newInstance(AppDataSource dataManager, CompositeDisposable disposable) {
       return new UserPresenter(dataManager, disposable);
    }
}
