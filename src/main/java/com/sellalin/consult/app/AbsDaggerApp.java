package com.sellalin.consult.app;

import android.app.Activity;
import android.support.v4.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.HasSupportFragmentInjector;

import demo.NimApplication;

import javax.inject.Inject;

/**
 * Base application that injects its own members on creation and exposes
 * activity and support fragment injectors.
 */
public abstract class AbsDaggerApp extends NimApplication implements HasActivityInjector, HasSupportFragmentInjector {
    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * Cleared by {@link #markInjected()} once the application injector has injected this instance.
     */
    private volatile boolean needsInjection = true;

    @Override
    public void onCreate() {
        super.onCreate();

        injectMembers();
    }

    /**
     * Injects the members of this application using the injector from {@link #applicationInjector2()}.
     */
    private void injectMembers() {
        // We check and set needsInjection in a synchronized block so that we don't
        // unnecessarily call applicationInjector2() more than once.
        if (needsInjection) {
            synchronized (this) {
                if (needsInjection) {
                    @SuppressWarnings("unchecked")
                    AndroidInjector<AbsDaggerApp> applicationInjector =
                            (AndroidInjector<AbsDaggerApp>) applicationInjector2();
                    applicationInjector.inject(this);

                    // inject(this) should have called markInjected(), so this check should pass
                    if (needsInjection) {
                        throw new IllegalStateException(
                                "The AndroidInjector returned from applicationInjector() did not"
                                        + " inject the DaggerApplication");
                    }
                }
            }

        }
    }

    /**
     * Called by the generated members injector.
     */
    @Inject
    void markInjected() {
        needsInjection = false;
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * Returns the {@link AndroidInjector} that injects this application.
     */
    protected abstract AndroidInjector<? extends AbsDaggerApp> applicationInjector2();
}
