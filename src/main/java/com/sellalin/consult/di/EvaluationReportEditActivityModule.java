/*
 * Supplies EvaluationReportEditActivity with a child Dagger graph whose only module is
 * CompositeDisposableModule. Other dependencies must come from the parent.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.EvaluationReportEditActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = EvaluationReportEditActivityModule.EvaluationReportEditActivitySubcomponent.class)
public abstract class EvaluationReportEditActivityModule {
    @ActivityScoped
    @Subcomponent(modules = {CompositeDisposableModule.class})
    public interface EvaluationReportEditActivitySubcomponent extends AndroidInjector<EvaluationReportEditActivity> {
        // Its create method seeds the activity and then builds, making
        // EvaluationReportEditActivity injectable as a dependency within this subcomponent.
        @Subcomponent.Builder
        abstract static class Builder
                extends AndroidInjector.Builder<EvaluationReportEditActivity> { }
    }
}
