package com.sellalin.consult.app;

import com.sellalin.consult.data.AppDataSource;

/**
 * Assigns App.dataStore directly, outside of Dagger, through package access.
 */
public final class AppDataInjector {
    public static void setDataStore(App instance, AppDataSource dataStore) {
        instance.dataStore = dataStore;
    }
}
