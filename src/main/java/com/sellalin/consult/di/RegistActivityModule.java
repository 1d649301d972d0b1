/*
 * Declares the dagger.android subcomponent for RegistActivity; instead of
 * CompositeDisposableModule it is built from EmptyFragmentModule.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.di.fragments.EmptyFragmentModule;
import com.sellalin.consult.ui.login.RegistActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = RegistActivityModule.RegistActivitySubcomponent.class)
public abstract class RegistActivityModule {

    @ActivityScoped
    @Subcomponent(modules = {EmptyFragmentModule.class})
    public interface RegistActivitySubcomponent extends AndroidInjector<RegistActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<RegistActivity> {

        }
    }
}
