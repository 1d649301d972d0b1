/*
 * Registers a Dagger-android subcomponent that injects LookafterActivity, with
 * CompositeDisposableModule and the parent's bindings in scope.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.LookafterActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = LookafterActivityModule.LookafterActivitySubcomponent.class)
public abstract class LookafterActivityModule {
    @ActivityScoped
    @Subcomponent(modules = {CompositeDisposableModule.class})
    public interface LookafterActivitySubcomponent extends AndroidInjector<LookafterActivity> {
        // Building requires the activity to be seeded first; Dagger's generated build rejects a
        // missing instance.
        @Subcomponent.Builder
        abstract static class Builder
                extends AndroidInjector.Builder<LookafterActivity> { }
    }
}
