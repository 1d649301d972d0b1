/*
 * Subcomponent definition letting dagger.android inject ReservationListActivity, with
 * CompositeDisposableModule supplying CompositeDisposable.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.ReservationListActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ReservationListActivityModule.ReservationListActivitySubcomponent.class)
public abstract class ReservationListActivityModule {
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface ReservationListActivitySubcomponent extends AndroidInjector<ReservationListActivity> {
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<ReservationListActivity> {
        }
    }
}
