/*
 * Builds a per-activity Dagger-android injector for CustomerListActivity. Installing this module
 * in a parent component makes the subcomponent a child of that parent.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.CustomerListActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = CustomerListActivityModule.CustomerListActivitySubcomponent.class)
public abstract class CustomerListActivityModule {

    @ActivityScoped
    @Subcomponent(modules = {CompositeDisposableModule.class})
    public interface CustomerListActivitySubcomponent extends AndroidInjector<CustomerListActivity> {
        // The builder takes the activity through seedInstance before build, so the activity itself
        // is bound in this graph.
        @Subcomponent.Builder
        abstract static class Builder
                extends AndroidInjector.Builder<CustomerListActivity> { }
    }
}
