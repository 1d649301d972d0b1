/*
 * Subcomponent definition letting dagger.android inject TrendMessageActivity, with
 * CompositeDisposableModule supplying CompositeDisposable.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.TrendMessageActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = TrendMessageActivityModule.TrendMessageActivitySubcomponent.class)
public abstract class TrendMessageActivityModule {
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface TrendMessageActivitySubcomponent extends AndroidInjector<TrendMessageActivity> {
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<TrendMessageActivity> {
        }
    }
}
