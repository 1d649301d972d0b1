/*
 * Sets up the Dagger-android injector subcomponent for EvaluationReportListActivity. It draws
 * bindings from CompositeDisposableModule and from the component that installs this module.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.EvaluationReportListActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = EvaluationReportListActivityModule.EvaluationReportListActivitySubcomponent.class)
public abstract class EvaluationReportListActivityModule {

    @ActivityScoped
    @Subcomponent(modules = {CompositeDisposableModule.class})
    public interface EvaluationReportListActivitySubcomponent extends AndroidInjector<EvaluationReportListActivity> {
        // Extending AndroidInjector.Builder lets Dagger generate the create path: seed the
        // activity, build the subcomponent, and return it as the activity's injector.
        @Subcomponent.Builder
        abstract static class Builder
                extends AndroidInjector.Builder<EvaluationReportListActivity> { }
    }
}
