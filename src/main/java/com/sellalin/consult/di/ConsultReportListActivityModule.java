/*
 * Registers the dagger.android subcomponent that injects ConsultReportListActivity, built from
 * CompositeDisposableModule alone.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.ConsultReportListActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ConsultReportListActivityModule.ConsultReportListActivitySubcomponent.class)
public abstract class ConsultReportListActivityModule {
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface ConsultReportListActivitySubcomponent extends AndroidInjector<ConsultReportListActivity> {
        /**
         * Dagger implements this builder; its seeded ConsultReportListActivity instance becomes
         * available to every binding in the subcomponent.
         */
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<ConsultReportListActivity> {
        }
    }
}
