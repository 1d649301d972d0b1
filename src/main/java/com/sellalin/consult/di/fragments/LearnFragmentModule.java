/*
 * Declares the Dagger-android subcomponent that injects LearnFragment. It relies on parent
 * bindings, since it installs no modules.
 */
package com.sellalin.consult.di.fragments;

import com.sellalin.consult.di.FragmentScoped;
import com.sellalin.consult.ui.common.LearnFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = LearnFragmentModule.LearnFragmentSubcomponent.class)
public abstract class LearnFragmentModule {
    /**
     * FragmentScoped bindings are cached per instance of this subcomponent.
     */
    @FragmentScoped
    @Subcomponent
    public interface LearnFragmentSubcomponent extends AndroidInjector<LearnFragment> {
        @Subcomponent.Builder
        abstract static class Builder
                extends AndroidInjector.Builder<LearnFragment> { }
    }
}
