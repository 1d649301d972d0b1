/*
 * Declares the dagger.android subcomponent for CommunityMessageActivity; it includes only
 * CompositeDisposableModule and becomes a child of the component installing this module.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.CommunityMessageActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = CommunityMessageActivityModule.CommunityMessageActivitySubcomponent.class)
public abstract class CommunityMessageActivityModule {
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface CommunityMessageActivitySubcomponent extends AndroidInjector<CommunityMessageActivity> {
        /**
         * The builder's seeded instance is the CommunityMessageActivity being injected.
         */
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<CommunityMessageActivity> {
        }
    }
}
