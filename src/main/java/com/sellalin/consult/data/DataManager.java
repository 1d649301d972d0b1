/*
 * Combines login-record storage and key-value storage behind one AppDataSource by forwarding each
 * call unchanged to an injected store. put, get and remove go to the KeyValueStore, and saveLogin,
 * getLogins and clearLogins go to the LoginDataStore. Being @Singleton, it is shared by everything
 * injected from the same component, and so are the stores it wraps.
 */
package com.sellalin.consult.data;

import android.content.Context;

import com.sellalin.consult.data.local.LoginDataStore;
import com.sellalin.consult.data.model.LoginData;
import com.sellalin.consult.data.preferences.KeyValueStore;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DataManager implements AppDataSource {

    private final Context context;
    private final LoginDataStore loginStore;
    /**
     * Despite the field name, DataModule binds KeyValueStore to SharedPrefStore, so put, get and
     * remove act on that preference store.
     */
    private final KeyValueStore remoteSource;

    @Inject
    DataManager(Context context, LoginDataStore loginStore, KeyValueStore remoteSource) {
        this.context = context;
        this.loginStore = loginStore;
        this.remoteSource = remoteSource;
    }

    @Override
    public void put(String key, Object value) {
        remoteSource.put(key, value);
    }

    @Override
    public Object get(String key, Object defaultValue) {
        return remoteSource.get(key, defaultValue);
    }

    @Override
    public void remove(String key) {
        remoteSource.remove(key);
    }

    @Override
    public void saveLogin(LoginData loginData) {
        loginStore.saveLogin(loginData);
    }

    @Override
    public List<LoginData> getLogins() {
        return loginStore.getLogins();
    }

    @Override
    public void clearLogins() {
        loginStore.clearLogins();
    }

}
