/*
 * Declares the subcomponent dagger.android uses for OnlineActivity, built only from
 * CompositeDisposableModule.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.OnlineActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = OnlineActivityModule.OnlineActivitySubcomponent.class)
public abstract class OnlineActivityModule {
    /**
     * Each CompositeDisposable injected here is a new one, since its provision carries no scope.
     */
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface OnlineActivitySubcomponent extends AndroidInjector<OnlineActivity> {
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<OnlineActivity> {
        }
    }
}
