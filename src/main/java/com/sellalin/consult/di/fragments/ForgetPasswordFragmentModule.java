/*
 * Declares the child Dagger injector for ForgetPasswordFragment. With no modules installed, its
 * dependencies come from the parent component and the seeded fragment instance.
 */
package com.sellalin.consult.di.fragments;

import com.sellalin.consult.di.FragmentScoped;
import com.sellalin.consult.ui.login.fm.ForgetPasswordFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ForgetPasswordFragmentModule.ForgetPasswordFragmentSubcomponent.class)
public abstract class ForgetPasswordFragmentModule {
    /**
     * Marks this subcomponent with FragmentScoped, so bindings carrying that annotation are
     * created once per instance.
     */
    @FragmentScoped
    @Subcomponent
    public interface ForgetPasswordFragmentSubcomponent extends AndroidInjector<ForgetPasswordFragment> {
        @Subcomponent.Builder
        abstract static class Builder
                extends AndroidInjector.Builder<ForgetPasswordFragment> { }
    }
}
