/*
 * Registers a dagger.android subcomponent for CommunityActivity, built from
 * CompositeDisposableModule, as a child of whatever component installs this module.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.CommunityActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = CommunityActivityModule.CommunityActivitySubcomponent.class)
public abstract class CommunityActivityModule {
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface CommunityActivitySubcomponent extends AndroidInjector<CommunityActivity> {
        /**
         * Dagger implements this builder; the seeded activity is injectable within the
         * subcomponent.
         */
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<CommunityActivity> {
        }
    }
}
