/*
 * Declares the Dagger-android child injector for ForgetPasswordActivity. Its module
 * ForgetPasswordModule is empty, so the graph adds nothing beyond the seeded activity and the
 * parent's bindings.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.di.fragments.ForgetPasswordModule;
import com.sellalin.consult.ui.login.ForgetPasswordActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ForgetPasswordActivityModule.ForgetPasswordActivitySubcomponent.class)
public abstract class ForgetPasswordActivityModule {
    @ActivityScoped
    @Subcomponent(modules = {ForgetPasswordModule.class})
    public interface ForgetPasswordActivitySubcomponent extends AndroidInjector<ForgetPasswordActivity> {
        // Seeding through this builder binds the ForgetPasswordActivity instance into the graph.
        @Subcomponent.Builder
        abstract static class Builder
                extends AndroidInjector.Builder<ForgetPasswordActivity> { }
    }

}
