/*
 * Gives ConsultStudentFragment a child Dagger injector with no modules. Any dependency it
 * receives, besides itself, comes from the enclosing parent graph.
 */
package com.sellalin.consult.di.fragments;

import com.sellalin.consult.di.FragmentScoped;
import com.sellalin.consult.ui.main.fm.ConsultStudentFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * @description: 咨询-学员Fragment
 */
@Module(subcomponents = ConsultStudentFragmentModule.ConsultStudentFragmentSubcomponent.class)
public abstract class ConsultStudentFragmentModule {
    @FragmentScoped
    @Subcomponent
    public interface ConsultStudentFragmentSubcomponent extends AndroidInjector<ConsultStudentFragment> {
        /**
         * The builder binds the seeded ConsultStudentFragment, making the fragment itself
         * available to anything built in this subcomponent.
         */
        @Subcomponent.Builder
        abstract static class Builder
                extends AndroidInjector.Builder<ConsultStudentFragment> { }
    }
}
