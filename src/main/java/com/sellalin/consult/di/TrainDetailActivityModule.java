/*
 * Registers the subcomponent dagger.android uses to inject TrainDetailActivity;
 * CompositeDisposableModule is its sole module.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.TrainDetailActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = TrainDetailActivityModule.TrainDetailActivitySubcomponent.class)
public abstract class TrainDetailActivityModule {
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface TrainDetailActivitySubcomponent extends AndroidInjector<TrainDetailActivity> {
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<TrainDetailActivity> {
        }
    }
}
