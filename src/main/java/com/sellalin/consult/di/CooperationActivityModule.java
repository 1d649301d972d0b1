/*
 * Declares the dagger.android subcomponent for CooperationActivity; installing this module in a
 * component makes that component its parent.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.CooperationActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = CooperationActivityModule.CooperationActivitySubcomponent.class)
public abstract class CooperationActivityModule {
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface CooperationActivitySubcomponent extends AndroidInjector<CooperationActivity> {
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<CooperationActivity> {
        }
    }
}
