/*
 * Declares the Dagger-android subcomponent that injects ConsultFragment. With no modules of its
 * own, it relies on the seeded fragment and on bindings inherited from its parent component.
 */
package com.sellalin.consult.di.fragments;

import com.sellalin.consult.di.FragmentScoped;
import com.sellalin.consult.ui.main.fm.ConsultFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * @description: 咨询Fragment
 */
@Module(subcomponents = ConsultFragmentModule.ConsultFragmentSubcomponent.class)
public abstract class ConsultFragmentModule {
    /**
     * FragmentScoped bindings are held once per fragment subcomponent instance.
     */
    @FragmentScoped
    @Subcomponent
    public interface ConsultFragmentSubcomponent extends AndroidInjector<ConsultFragment> {
        @Subcomponent.Builder
        abstract static class Builder
                extends AndroidInjector.Builder<ConsultFragment> { }
    }
}
