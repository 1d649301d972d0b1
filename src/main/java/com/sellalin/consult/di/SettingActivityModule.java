/*
 * Subcomponent through which dagger.android injects SettingActivity, using
 * CompositeDisposableModule alone.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.SettingActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SettingActivityModule.SettingActivitySubcomponent.class)
public abstract class SettingActivityModule {
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface SettingActivitySubcomponent extends AndroidInjector<SettingActivity> {
        /**
         * Its seedInstance binds the SettingActivity being injected, so other bindings in this
         * graph can depend on it.
         */
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<SettingActivity> {
        }
    }
}
