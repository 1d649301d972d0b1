/*
 * Declares the dagger.android subcomponent for PdfViewActivity, drawing bindings from
 * CompositeDisposableModule.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.PdfViewActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = PdfViewActivityModule.PdfViewActivitySubcomponent.class)
public abstract class PdfViewActivityModule {
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface PdfViewActivitySubcomponent extends AndroidInjector<PdfViewActivity> {
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<PdfViewActivity> {
        }
    }
}
