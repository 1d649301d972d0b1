/*
 * Declares the subcomponent dagger.android uses to inject CollectionListActivity; its only module,
 * CompositeDisposableModule, supplies CompositeDisposable instances.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.CollectionListActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = CollectionListActivityModule.CollectionListActivitySubcomponent.class)
public abstract class CollectionListActivityModule {
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface CollectionListActivitySubcomponent extends AndroidInjector<CollectionListActivity> {
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<CollectionListActivity> {
        }
    }
}
