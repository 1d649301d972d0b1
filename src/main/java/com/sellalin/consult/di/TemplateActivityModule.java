/*
 * Registers a dagger.android subcomponent that injects TemplateActivity with
 * CompositeDisposableModule, parented by the component installing this module.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.TemplateActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = TemplateActivityModule.TemplateActivitySubcomponent.class)
public abstract class TemplateActivityModule {
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface TemplateActivitySubcomponent extends AndroidInjector<TemplateActivity> {
        /**
         * Dagger implements this builder and seeds it with the TemplateActivity instance.
         */
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<TemplateActivity> {
        }
    }
}
