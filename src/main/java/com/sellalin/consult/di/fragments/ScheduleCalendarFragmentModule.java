/*
 * Gives ScheduleCalendarFragment a child Dagger injector with no modules of its own. Dependencies
 * resolve from the seeded fragment and from bindings inherited from the parent component.
 */
package com.sellalin.consult.di.fragments;

import com.sellalin.consult.di.FragmentScoped;
import com.sellalin.consult.ui.common.ScheduleCalendarFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * @description: 日程Fragment-日历
 */
@Module(subcomponents = ScheduleCalendarFragmentModule.ScheduleCalendarFragmentSubcomponent.class)
public abstract class ScheduleCalendarFragmentModule {
    @FragmentScoped
    @Subcomponent
    public interface ScheduleCalendarFragmentSubcomponent extends AndroidInjector<ScheduleCalendarFragment> {

        /**
         * Nested in an interface, this class is implicitly public and static, which Dagger needs
         * for a subcomponent builder.
         */
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<ScheduleCalendarFragment> { }
    }
}
