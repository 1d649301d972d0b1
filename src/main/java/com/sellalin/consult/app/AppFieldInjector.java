package com.sellalin.consult.app;

import android.app.Activity;
import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets AbsDaggerApp's injectable members and calls markInjected through package-private access.
 * Calling markInjected clears the needsInjection flag that AbsDaggerApp checks right after inject
 * returns.
 */
public final class AppFieldInjector {
    public static void setActivityInjector(AbsDaggerApp instance, DispatchingAndroidInjector<Activity> activityInjector) {
        instance.activityInjector = activityInjector;
    }

    public static void setFragmentInjector(AbsDaggerApp instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void markInjected(AbsDaggerApp instance) {
        instance.markInjected();
    }
}
