/*
 * Declares the Dagger-android subcomponent that injects LectureActivity, combining
 * CompositeDisposableModule with inherited parent bindings.
 */
package com.sellalin.consult.di;

import com.sellalin.consult.ui.common.LectureActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = LectureActivityModule.LectureActivitySubcomponent.class)
public abstract class LectureActivityModule {
    /**
     * ActivityScoped bindings exist once per subcomponent instance and are not shared between
     * separate instances.
     */
    @ActivityScoped
    @Subcomponent(modules = {CompositeDisposableModule.class})
    public interface LectureActivitySubcomponent extends AndroidInjector<LectureActivity> {
        @Subcomponent.Builder
        abstract static class Builder
                extends AndroidInjector.Builder<LectureActivity> { }
    }
}
