/*
 * Declares the dagger.android subcomponent for TeamActivity, whose only module is
 * CompositeDisposableModule.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.TeamActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = TeamActivityModule.TeamActivitySubcomponent.class)
public abstract class TeamActivityModule {
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface TeamActivitySubcomponent extends AndroidInjector<TeamActivity> {
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<TeamActivity> {
        }
    }
}
