/*
 * Declares the dagger.android subcomponent for TrendDetailActivity, whose single module is
 * CompositeDisposableModule.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.TrendDetailActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = TrendDetailActivityModule.TrendDetailActivitySubcomponent.class)
public abstract class TrendDetailActivityModule {
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface TrendDetailActivitySubcomponent extends AndroidInjector<TrendDetailActivity> {
        /**
         * Its seedInstance binds the TrendDetailActivity being injected, making it available to
         * other bindings here.
         */
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<TrendDetailActivity> {
        }
    }
}
