/*
 * Subcomponent definition through which dagger.android injects CommunityDetailActivity, drawing on
 * CompositeDisposableModule for its bindings.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.CommunityDetailActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = CommunityDetailActivityModule.CommunityDetailActivitySubcomponent.class)
public abstract class CommunityDetailActivityModule {
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface CommunityDetailActivitySubcomponent extends AndroidInjector<CommunityDetailActivity> {
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<CommunityDetailActivity> {
        }
    }
}
