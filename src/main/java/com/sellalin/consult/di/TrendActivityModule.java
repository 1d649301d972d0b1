/*
 * Subcomponent through which dagger.android injects TrendActivity, built from
 * CompositeDisposableModule and separate from the TrendActivity1 subcomponent.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.TrendActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = TrendActivityModule.TrendActivitySubcomponent.class)
public abstract class TrendActivityModule {
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface TrendActivitySubcomponent extends AndroidInjector<TrendActivity> {
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<TrendActivity> {
        }
    }
}
