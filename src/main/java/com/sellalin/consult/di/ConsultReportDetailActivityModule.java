/*
 * Declares the subcomponent dagger.android uses to inject ConsultReportDetailActivity;
 * CompositeDisposableModule is its only module, and the installing component becomes its parent.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.ConsultReportDetailActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ConsultReportDetailActivityModule.ConsultReportDetailActivitySubcomponent.class)
public abstract class ConsultReportDetailActivityModule {
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface ConsultReportDetailActivitySubcomponent extends AndroidInjector<ConsultReportDetailActivity> {
        /**
         * Extending AndroidInjector.Builder lets Dagger bind the injected activity itself into
         * this graph.
         */
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<ConsultReportDetailActivity> {
        }
    }
}
