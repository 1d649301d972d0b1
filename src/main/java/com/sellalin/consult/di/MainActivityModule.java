/*
 * Declares the dagger.android subcomponent for MainActivity; unlike most activity subcomponents in
 * this package, it is built from DefaultFragmentModule.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.di.fragments.DefaultFragmentModule;
import com.sellalin.consult.ui.main.MainActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = {MainActivityModule.MainActivitySubcomponent.class})
public abstract class MainActivityModule {

    // Any @ActivityScoped binding reachable here is created once per subcomponent instance.
    @ActivityScoped
    @Subcomponent(modules = {DefaultFragmentModule.class})
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<MainActivity> {

        }
    }
}
