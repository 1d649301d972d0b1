/*
 * Registers a child Dagger-android injector for EntryInfoActivity, graphed with
 * CompositeDisposableModule and its parent component's bindings.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.EntryInfoActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = EntryInfoActivityModule.EntryInfoActivitySubcomponent.class)
public abstract class EntryInfoActivityModule {
    @ActivityScoped
    @Subcomponent(modules = {CompositeDisposableModule.class})
    public interface EntryInfoActivitySubcomponent extends AndroidInjector<EntryInfoActivity> {
        // Dagger generates this builder. Its build checks that an EntryInfoActivity was seeded
        // first, since the seeded instance is a required binding.
        @Subcomponent.Builder
        abstract static class Builder
                extends AndroidInjector.Builder<EntryInfoActivity> { }
    }
}
