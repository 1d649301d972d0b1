/*
 * Declares LoginActivity's Dagger-android child injector. Its only module, LoginModule, is empty,
 * so injection draws on the seeded activity and parent bindings alone.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.di.fragments.LoginModule;
import com.sellalin.consult.ui.login.LoginActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = LoginActivityModule.LoginActivitySubcomponent.class)
public abstract class LoginActivityModule {
    @ActivityScoped
    @Subcomponent(modules = {LoginModule.class})
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
        // Dagger generates this builder, which binds the LoginActivity passed to seedInstance.
        @Subcomponent.Builder
        abstract static class Builder
                extends AndroidInjector.Builder<LoginActivity> { }
    }
}
