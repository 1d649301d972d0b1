/*
 * Subcomponent through which dagger.android injects DailyActivity, with CompositeDisposableModule
 * as its one module.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.DailyActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = DailyActivityModule.DailyActivitySubcomponent.class)
public abstract class DailyActivityModule {
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface DailyActivitySubcomponent extends AndroidInjector<DailyActivity> {
        /**
         * Its seedInstance binds the DailyActivity being injected into this graph.
         */
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<DailyActivity> {
        }
    }
}
