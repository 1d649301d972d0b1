/*
 * Declares the Dagger-android subcomponent that injects MainFragment. It has no modules, so it
 * resolves only parent bindings and the fragment.
 */
package com.sellalin.consult.di.fragments;

import com.sellalin.consult.di.FragmentScoped;
import com.sellalin.consult.ui.main.fm.MainFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = MainFragmentModule.MainFragmentSubcomponent.class)
public abstract class MainFragmentModule {
    @FragmentScoped
    @Subcomponent
    public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {
        /**
         * The generated builder binds the seeded MainFragment into this graph.
         */
        @Subcomponent.Builder
        abstract static class Builder
                extends AndroidInjector.Builder<MainFragment> { }
    }
}
