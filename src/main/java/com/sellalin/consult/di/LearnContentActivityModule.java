/*
 * Declares the child Dagger injector for LearnContentActivity, built from LearnContentModule. That
 * module declares no bindings, so the graph holds the seeded activity plus parent bindings.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.di.fragments.LearnContentModule;
import com.sellalin.consult.ui.common.LearnContentActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = LearnContentActivityModule.LearnContentActivitySubcomponent.class)
public abstract class LearnContentActivityModule {
    @ActivityScoped
    @Subcomponent(modules = {LearnContentModule.class})
    public interface LearnContentActivitySubcomponent extends AndroidInjector<LearnContentActivity> {
        // Dagger implements this builder; seedInstance takes the activity, which build then binds.
        @Subcomponent.Builder
        abstract static class Builder
                extends AndroidInjector.Builder<LearnContentActivity> { }
    }
}
