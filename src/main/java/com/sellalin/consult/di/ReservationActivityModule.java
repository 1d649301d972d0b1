/*
 * Registers a dagger.android subcomponent for ReservationActivity built from
 * CompositeDisposableModule; the component installing this module becomes its parent.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.ReservationActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ReservationActivityModule.ReservationActivitySubcomponent.class)
public abstract class ReservationActivityModule {
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface ReservationActivitySubcomponent extends AndroidInjector<ReservationActivity> {
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<ReservationActivity> {
        }
    }
}
