/*
 * Binds the storage interfaces to their implementations: LoginDataStore to ObjectBoxLoginStore,
 * KeyValueStore to SharedPrefStore and AppDataSource to DataManager, each as a singleton. Every
 * binding method returns its argument unchanged.
 */
package com.sellalin.consult.data;

import com.sellalin.consult.data.local.LoginDataStore;
import com.sellalin.consult.data.local.ObjectBoxLoginStore;
import com.sellalin.consult.data.preferences.KeyValueStore;
import com.sellalin.consult.data.preferences.SharedPrefStore;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DataModule {
    @Provides
    @Singleton
    LoginDataStore provideLoginStore(ObjectBoxLoginStore dataManager) {
        return dataManager;
    }

    @Provides
    @Singleton
    KeyValueStore provideRemoteSource(SharedPrefStore dataManager) {
        return dataManager;
    }

    @Provides
    @Singleton
    AppDataSource provideDataSource(DataManager dataManager) {
        return dataManager;
    }

    /**
     * Unscoped and unqualified, so any plain String injected from this graph receives
     * "consult_pref".
     */
    @Provides
    String providePrefName() {
        return "consult_pref";
    }
}
