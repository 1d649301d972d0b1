/*
 * Declares the dagger.android subcomponent for ScheduleManageActivity; it is built from
 * PlaceholderFragmentModule rather than CompositeDisposableModule, and its parent is the component
 * installing this module.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.di.fragments.PlaceholderFragmentModule;
import com.sellalin.consult.ui.common.ScheduleManageActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ScheduleManageActivityModule.ScheduleManageActivitySubcomponent.class)
public abstract class ScheduleManageActivityModule {

    @ActivityScoped
    @Subcomponent(modules = {PlaceholderFragmentModule.class})
    public interface ScheduleManageActivitySubcomponent extends AndroidInjector<ScheduleManageActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<ScheduleManageActivity> {

        }
    }
}
