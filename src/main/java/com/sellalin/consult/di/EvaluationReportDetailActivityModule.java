/*
 * Declares the Dagger-android subcomponent that injects EvaluationReportDetailActivity. It
 * combines CompositeDisposableModule with everything the enclosing parent component exposes.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.EvaluationReportDetailActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = EvaluationReportDetailActivityModule.EvaluationReportDetailActivitySubcomponent.class)
public abstract class EvaluationReportDetailActivityModule {

    /**
     * Each ActivityScoped binding keeps one instance per subcomponent, so those objects are shared
     * within one injection graph rather than across graphs.
     */
    @ActivityScoped
    @Subcomponent(modules = {CompositeDisposableModule.class})
    public interface EvaluationReportDetailActivitySubcomponent extends AndroidInjector<EvaluationReportDetailActivity> {
        @Subcomponent.Builder
        abstract static class Builder
                extends AndroidInjector.Builder<EvaluationReportDetailActivity> { }
    }
}
