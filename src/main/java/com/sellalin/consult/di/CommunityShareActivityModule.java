/*
 * Gives dagger.android a subcomponent that injects CommunityShareActivity, using
 * CompositeDisposableModule so its members can receive a CompositeDisposable.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.CommunityShareActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = CommunityShareActivityModule.CommunityShareActivitySubcomponent.class)
public abstract class CommunityShareActivityModule {
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface CommunityShareActivitySubcomponent extends AndroidInjector<CommunityShareActivity> {
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<CommunityShareActivity> {
        }
    }
}
