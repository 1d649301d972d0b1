/*
 * Declares the dagger.android subcomponent that injects WebShareActivity, whose only module is
 * CompositeDisposableModule.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.WebShareActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = WebShareActivityModule.WebShareActivitySubcomponent.class)
public abstract class WebShareActivityModule {
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface WebShareActivitySubcomponent extends AndroidInjector<WebShareActivity> {
        /**
         * Its seedInstance binds the WebShareActivity being injected into this graph.
         */
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<WebShareActivity> {
        }
    }
}
