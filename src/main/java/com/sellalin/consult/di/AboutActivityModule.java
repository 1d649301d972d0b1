/*
 * Declares the dagger.android subcomponent that injects AboutActivity with
 * CompositeDisposableModule; any parent component that installs this module gains it as a child.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.AboutActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = AboutActivityModule.AboutActivitySubcomponent.class)
public abstract class AboutActivityModule {
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {
        /**
         * Its seedInstance binds the activity being injected into this graph.
         */
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<AboutActivity> {
        }
    }
}
