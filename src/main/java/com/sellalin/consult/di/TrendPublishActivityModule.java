/*
 * Declares the subcomponent dagger.android uses to inject TrendPublishActivity, built only from
 * CompositeDisposableModule.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.TrendPublishActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = TrendPublishActivityModule.TrendPublishActivitySubcomponent.class)
public abstract class TrendPublishActivityModule {
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface TrendPublishActivitySubcomponent extends AndroidInjector<TrendPublishActivity> {
        /**
         * Dagger implements this builder and seeds it with the TrendPublishActivity being
         * injected.
         */
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<TrendPublishActivity> {
        }
    }
}
