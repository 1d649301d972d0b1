/*
 * Subcomponent definition letting dagger.android inject OnlineStudentActivity;
 * CompositeDisposableModule is its only module and the installing component is its parent.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.OnlineStudentActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = OnlineStudentActivityModule.OnlineStudentActivitySubcomponent.class)
public abstract class OnlineStudentActivityModule {
    @ActivityScoped
    @Subcomponent(modules = CompositeDisposableModule.class)
    public interface OnlineStudentActivitySubcomponent extends AndroidInjector<OnlineStudentActivity> {
        /**
         * The seeded OnlineStudentActivity is bound into this graph by the builder.
         */
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<OnlineStudentActivity> {
        }
    }
}
