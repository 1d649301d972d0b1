/*
 * Root singleton graph that injects App; AndroidSupportInjectionModule supplies dagger.android's
 * injector maps, and the builder below creates the component.
 */
package com.sellalin.consult.di;

import android.app.Application;

import com.sellalin.consult.app.App;
import com.sellalin.consult.data.DataModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = { DataModule.class, CompositeDisposableModule.class, AppModule.class, DiBase.class,
        AndroidSupportInjectionModule.class})
public interface AppComponent extends AndroidInjector<App> {

    @Component.Builder
    interface Builder {

        /**
         * Must be called before build(), which throws if no Application was bound; the instance is
         * then injectable anywhere in the graph.
         */
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }
}
