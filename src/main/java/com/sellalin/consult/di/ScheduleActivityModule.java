/*
 * Declares the dagger.android subcomponent for ScheduleActivity, with CompositeDisposableModule as
 * its one module.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.ScheduleActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ScheduleActivityModule.ScheduleActivitySubcomponent.class)
public abstract class ScheduleActivityModule {
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface ScheduleActivitySubcomponent extends AndroidInjector<ScheduleActivity> {
        /**
         * Dagger implements this builder and binds the seeded ScheduleActivity into the graph.
         */
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<ScheduleActivity> {
        }
    }
}
