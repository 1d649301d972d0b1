/*
 * Gives LearnContentFragment its own Dagger-android subcomponent with no modules, so injection
 * uses the seeded fragment and bindings inherited from the parent.
 */
package com.sellalin.consult.di.fragments;

import com.sellalin.consult.di.FragmentScoped;
import com.sellalin.consult.ui.common.LearnContentFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = LearnContentFragmentModule.LearnContentFragmentSubcomponent.class)
public abstract class LearnContentFragmentModule {
    @FragmentScoped
    @Subcomponent
    public interface LearnContentFragmentSubcomponent extends AndroidInjector<LearnContentFragment> {
        /**
         * Dagger implements this builder, binding the fragment passed to seedInstance before
         * build.
         */
        @Subcomponent.Builder
        abstract static class Builder
                extends AndroidInjector.Builder<LearnContentFragment> { }
    }
}
