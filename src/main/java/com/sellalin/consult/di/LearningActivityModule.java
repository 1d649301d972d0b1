/*
 * Gives LearningActivity its own Dagger-android subcomponent, with CompositeDisposableModule and
 * the parent component's bindings available for member injection.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.LearningActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = LearningActivityModule.LearningActivitySubcomponent.class)
public abstract class LearningActivityModule {

    @ActivityScoped
    @Subcomponent(modules = {CompositeDisposableModule.class})
    public interface LearningActivitySubcomponent extends AndroidInjector<LearningActivity> {
        // The builder receives the LearningActivity before build, so that instance is injectable
        // into its own collaborators.
        @Subcomponent.Builder
        abstract static class Builder
                extends AndroidInjector.Builder<LearningActivity> { }
    }
}
