/*
 * Declares the Dagger-android child injector for EmergencyActivity. Its graph holds
 * CompositeDisposableModule's bindings plus those inherited from the parent.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.EmergencyActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = EmergencyActivityModule.EmergencyActivitySubcomponent.class)
public abstract class EmergencyActivityModule {

    /**
     * Bindings marked ActivityScoped are created once per subcomponent instance, so within that
     * graph they are shared.
     */
    @ActivityScoped
    @Subcomponent(modules = {CompositeDisposableModule.class})
    public interface EmergencyActivitySubcomponent extends AndroidInjector<EmergencyActivity> {
        @Subcomponent.Builder
        abstract static class Builder
                extends AndroidInjector.Builder<EmergencyActivity> { }
    }
}
