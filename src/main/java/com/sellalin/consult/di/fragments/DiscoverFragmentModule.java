/*
 * Declares the Dagger-android injector subcomponent for DiscoverFragment. It installs no modules,
 * so it draws on its parent's bindings plus the seeded fragment.
 */
package com.sellalin.consult.di.fragments;

import com.sellalin.consult.di.FragmentScoped;
import com.sellalin.consult.ui.main.fm.DiscoverFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = DiscoverFragmentModule.DiscoverFragmentSubcomponent.class)
public abstract class DiscoverFragmentModule {

    @FragmentScoped
    @Subcomponent
    public interface DiscoverFragmentSubcomponent extends AndroidInjector<DiscoverFragment> {
        /**
         * Dagger generates the builder implementation from this abstract class and binds the
         * fragment given to seedInstance.
         */
        @Subcomponent.Builder
        abstract static class Builder
                extends AndroidInjector.Builder<DiscoverFragment> { }
    }
}
