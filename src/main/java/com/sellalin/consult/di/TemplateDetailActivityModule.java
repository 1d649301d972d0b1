/*
 * Subcomponent definition for injecting TemplateDetailActivity via dagger.android, drawing on
 * CompositeDisposableModule for CompositeDisposable.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.TemplateDetailActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = TemplateDetailActivityModule.TemplateDetailActivitySubcomponent.class)
public abstract class TemplateDetailActivityModule {
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface TemplateDetailActivitySubcomponent extends AndroidInjector<TemplateDetailActivity> {
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<TemplateDetailActivity> {
        }
    }
}
