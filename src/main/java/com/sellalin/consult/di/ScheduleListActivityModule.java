/*
 * Registers the dagger.android subcomponent that injects ScheduleListActivity, built only from
 * CompositeDisposableModule.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.ScheduleListActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ScheduleListActivityModule.ScheduleListActivitySubcomponent.class)
public abstract class ScheduleListActivityModule {
    /**
     * Each CompositeDisposable request here gets a new instance, since its provision has no scope.
     */
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface ScheduleListActivitySubcomponent extends AndroidInjector<ScheduleListActivity> {
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<ScheduleListActivity> {
        }
    }
}
