/*
 * Declares the dagger.android subcomponent for TrainActivity, built from CompositeDisposableModule
 * only.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.TrainActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = TrainActivityModule.TrainActivitySubcomponent.class)
public abstract class TrainActivityModule {
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface TrainActivitySubcomponent extends AndroidInjector<TrainActivity> {
        /**
         * Its seedInstance binds the TrainActivity being injected into the graph.
         */
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<TrainActivity> {
        }
    }
}
