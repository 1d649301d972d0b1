/*
 * Declares LoginFragment's child Dagger injector. Without modules of its own, it resolves
 * dependencies from the seeded fragment and the parent graph.
 */
package com.sellalin.consult.di.fragments;

import com.sellalin.consult.di.FragmentScoped;
import com.sellalin.consult.ui.login.fm.LoginFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * @description: 登录模块注册
 */
@Module(subcomponents = LoginFragmentModule.LoginFragmentSubcomponent.class)
public abstract class LoginFragmentModule {
    @FragmentScoped
    @Subcomponent
    public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
        /**
         * Dagger generates the builder; its build checks that a LoginFragment was seeded first.
         */
        @Subcomponent.Builder
        abstract static class Builder
                extends AndroidInjector.Builder<LoginFragment> { }
    }

}
