/*
 * Supplies a new RxJava CompositeDisposable on every request, since the provides method carries no
 * scope.
 */
package com.sellalin.consult.di;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class CompositeDisposableModule {

    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }
}
