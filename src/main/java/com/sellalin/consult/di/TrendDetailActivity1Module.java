/*
 * Registers a dagger.android subcomponent that injects TrendDetailActivity1 using
 * CompositeDisposableModule, under the component that installs this module.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.TrendDetailActivity1;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = TrendDetailActivity1Module.TrendDetailActivity1Subcomponent.class)
public abstract class TrendDetailActivity1Module {
    /**
     * Each injection builds its own subcomponent, so scoped bindings are not shared between
     * activities.
     */
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface TrendDetailActivity1Subcomponent extends AndroidInjector<TrendDetailActivity1> {
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<TrendDetailActivity1> {
        }
    }
}
