/*
 * Declares the subcomponent through which dagger.android injects ReportDetailActivity, using
 * CompositeDisposableModule only.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.ReportDetailActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ReportDetailActivityModule.ReportDetailActivitySubcomponent.class)
public abstract class ReportDetailActivityModule {
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface ReportDetailActivitySubcomponent extends AndroidInjector<ReportDetailActivity> {
        /**
         * Its seedInstance makes the ReportDetailActivity being injected available as a binding.
         */
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<ReportDetailActivity> {
        }
    }
}
