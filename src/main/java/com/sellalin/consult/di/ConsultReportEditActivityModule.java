/*
 * Subcomponent for injecting ConsultReportEditActivity through dagger.android, with
 * CompositeDisposableModule supplying CompositeDisposable.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.ConsultReportEditActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ConsultReportEditActivityModule.ConsultReportEditActivitySubcomponent.class)
public abstract class ConsultReportEditActivityModule {
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface ConsultReportEditActivitySubcomponent extends AndroidInjector<ConsultReportEditActivity> {
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<ConsultReportEditActivity> {
        }
    }
}
