/*
 * Declares the Dagger-android subcomponent that injects RegistFragment. It relies on the parent
 * graph and the seeded fragment, since it installs no modules.
 */
package com.sellalin.consult.di.fragments;

import com.sellalin.consult.di.FragmentScoped;
import com.sellalin.consult.ui.login.fm.RegistFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * @description: 注册模块注册
 */
@Module(subcomponents = RegistFragmentModule.RegistFragmentSubcomponent.class)
public abstract class RegistFragmentModule {
    @FragmentScoped
    @Subcomponent
    public interface RegistFragmentSubcomponent extends AndroidInjector<RegistFragment> {

        /**
         * A class nested in an interface is implicitly public and static, so this builder is
         * static without saying so.
         */
        @Subcomponent.Builder
        abstract class Builder
                extends AndroidInjector.Builder<RegistFragment> { }
    }
}
