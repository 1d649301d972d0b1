/*
 * Persists login data in an ObjectBox database opened once in the constructor from the Android
 * context. saveLogin empties the LoginData box before putting, so at most one record remains after
 * a save. getLogins returns every stored entry, and clearLogins empties the box.
 */
package com.sellalin.consult.data.local;

import android.content.Context;

import com.sellalin.consult.data.model.LoginData;
import com.sellalin.consult.data.model.MyObjectBox;

import io.objectbox.BoxStore;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ObjectBoxLoginStore implements LoginDataStore {

    private BoxStore boxStore;

    @Inject
    ObjectBoxLoginStore(Context context) {
        boxStore = MyObjectBox.builder()
                .androidContext(context)
                .build();
    }

    @Override
    public void saveLogin(LoginData loginData) {
        // Clearing first keeps only the latest login; without it, records saved earlier would
        // remain and show up in getLogins.
        boxStore.boxFor(LoginData.class).removeAll();
        boxStore.boxFor(LoginData.class).put(loginData);
    }

    @Override
    public List<LoginData> getLogins() {
        return boxStore.boxFor(LoginData.class).getAll();
    }

    @Override
    public void clearLogins() {
        boxStore.boxFor(LoginData.class).removeAll();
    }
}
