/*
 * Registers the dagger.android subcomponent that injects PicturePreviewActivity, with
 * CompositeDisposableModule, as a child of the component installing this module.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.PicturePreviewActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = PicturePreviewActivityModule.PicturePreviewActivitySubcomponent.class)
public abstract class PicturePreviewActivityModule {
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface PicturePreviewActivitySubcomponent extends AndroidInjector<PicturePreviewActivity> {
        /**
         * Dagger supplies the builder implementation and binds the activity passed to it.
         */
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<PicturePreviewActivity> {
        }
    }
}
