/*
 * Declares the dagger.android subcomponent for TrendActivity1, with CompositeDisposableModule as
 * its only module.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.TrendActivity1;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = TrendActivity1Module.TrendActivity1Subcomponent.class)
public abstract class TrendActivity1Module {
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface TrendActivity1Subcomponent extends AndroidInjector<TrendActivity1> {
        /**
         * Dagger implements this builder, binding the seeded TrendActivity1 instance.
         */
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<TrendActivity1> {
        }
    }
}
