/*
 * Dagger Factory for CompositeDisposable: get() and both provide methods call the module's
 * provider and throw NullPointerException if it returns null.
 */
package com.sellalin.consult.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

public final class CompositeDisposableFactory implements Factory<CompositeDisposable> {

    /**
     * Never null-checked here, so a null module fails with NullPointerException on the first
     * get(); the class must stay in this package because the module method is package-private.
     */
    private CompositeDisposableModule module;

    public CompositeDisposableFactory(CompositeDisposableModule module) {
        this.module = module;
    }

    @Override
    public CompositeDisposable get() {
        return provideCompositeDisposable();
    }

    public CompositeDisposable provideCompositeDisposable() {
        return Preconditions.checkNotNull(module.provideCompositeDisposable(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CompositeDisposable provideCompositeDisposable(CompositeDisposableModule module) {
        return Preconditions.checkNotNull(module.provideCompositeDisposable(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
