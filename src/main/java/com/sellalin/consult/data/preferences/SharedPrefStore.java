/*
 * Stores simple values in one private SharedPreferences file chosen by name. put picks a typed
 * setter from the value's runtime class, and get picks a typed getter from the default's class. A
 * value must therefore be read back with a default of the same type it was written with.
 */
package com.sellalin.consult.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SharedPrefStore implements KeyValueStore {


    private final SharedPreferences prefs;
    private Gson gson;


    @Inject
    public SharedPrefStore(Context context,
                           String name) {
        // Uses the application context so the store does not hold on to the caller's context; two
        // stores built with the same name share one file.
        prefs = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        gson = new Gson();
    }

    /**
     * Each branch opens its own editor and calls apply, which updates memory at once and writes to
     * disk in the background.
     */
    @Override
    public void put(String key, Object value) {
        // A null value removes the key instead of storing a null.
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else if (value instanceof String) {
            prefs.edit().putString(key, (String) value).apply();
        } else if (value instanceof Integer) {
            prefs.edit().putInt(key, (Integer) value).apply();
        } else if (value instanceof Boolean) {
            prefs.edit().putBoolean(key, (Boolean) value).apply();
        } else if (value instanceof Float) {
            prefs.edit().putFloat(key, (Float) value).apply();
        } else if (value instanceof Long) {
            prefs.edit().putLong(key, (Long) value).apply();
        } else {
            // Any other type is stored as its toString text. For example, a Double 1.5 becomes the
            // string "1.5" and can only be read back with a String default.
            String json = value.toString();
            prefs.edit().putString(key, json).apply();
        }
    }

    @Override
    public Object get(String key, Object defaultValue) {

        // A default of a different type than the stored value makes SharedPreferences throw
        // ClassCastException, for example a key put as Integer and read with a Long default.
        if (defaultValue instanceof String) {
            return prefs.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        } else {
            // A null or unsupported default is returned as is without reading the file, so
            // get(key, null) always returns null.
            return defaultValue;
        }
    }

    @Override
    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
