/*
 * Subcomponent for injecting ProfileActivity through dagger.android, whose single module is
 * CompositeDisposableModule.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.ProfileActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ProfileActivityModule.ProfileActivitySubcomponent.class)
public abstract class ProfileActivityModule {
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<ProfileActivity> {
        }
    }
}
