/*
 * Declares the child Dagger-android injector for MeTeachFragment, which installs no modules and
 * draws its bindings from the parent.
 */
package com.sellalin.consult.di.fragments;

import com.sellalin.consult.di.FragmentScoped;
import com.sellalin.consult.ui.main.fm.MeTeachFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = MeTeachFragmentModule.MeTeachFragmentSubcomponent.class)
public abstract class MeTeachFragmentModule {

    @FragmentScoped
    @Subcomponent
    public interface MeTeachFragmentSubcomponent extends AndroidInjector<MeTeachFragment> {
        /**
         * Seeding through this builder makes the MeTeachFragment instance itself injectable inside
         * the subcomponent.
         */
        @Subcomponent.Builder
        abstract static class Builder
                extends AndroidInjector.Builder<MeTeachFragment> { }
    }
}
