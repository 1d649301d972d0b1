/*
 * Creates the Dagger-android injection subcomponent for HealthManageActivity, combining
 * CompositeDisposableModule with bindings reachable from the parent component.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.HealthManageActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = HealthManageActivityModule.HealthManageActivitySubcomponent.class)
public abstract class HealthManageActivityModule {

    /**
     * Objects bound with ActivityScoped are cached per subcomponent instance and are not shared
     * across separate subcomponent instances.
     */
    @ActivityScoped
    @Subcomponent(modules = {CompositeDisposableModule.class})
    public interface HealthManageActivitySubcomponent extends AndroidInjector<HealthManageActivity> {
        @Subcomponent.Builder
        abstract static class Builder
                extends AndroidInjector.Builder<HealthManageActivity> { }
    }
}
