/*
 * Gives MeFragment a per-instance Dagger injector with no modules, relying on the parent component
 * for its dependencies.
 */
package com.sellalin.consult.di.fragments;

import com.sellalin.consult.di.FragmentScoped;
import com.sellalin.consult.ui.main.fm.MeFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = MeFragmentModule.MeFragmentSubcomponent.class)
public abstract class MeFragmentModule {
    /**
     * FragmentScoped bindings live once per subcomponent instance.
     */
    @FragmentScoped
    @Subcomponent
    public interface MeFragmentSubcomponent extends AndroidInjector<MeFragment> {
        @Subcomponent.Builder
        abstract static class Builder
                extends AndroidInjector.Builder<MeFragment> { }
    }
}
