/*
 * Declares the Dagger-android injector subcomponent for ScheduleCheckFragment. It has no modules,
 * so it resolves through its parent component and the seeded fragment.
 */
package com.sellalin.consult.di.fragments;

import com.sellalin.consult.di.FragmentScoped;
import com.sellalin.consult.ui.common.ScheduleCheckFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ScheduleCheckFragmentModule.ScheduleCheckFragmentSubcomponent.class)
public abstract class ScheduleCheckFragmentModule {
    @FragmentScoped
    @Subcomponent
    public interface ScheduleCheckFragmentSubcomponent extends AndroidInjector<ScheduleCheckFragment> {

        /**
         * This class is implicitly static as a member of an interface. Dagger generates its build
         * method, which requires the seeded fragment.
         */
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<ScheduleCheckFragment> { }
    }
}
