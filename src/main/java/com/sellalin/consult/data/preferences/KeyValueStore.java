package com.sellalin.consult.data.preferences;

/**
 * Methods to interact with the preference store.
 */
public interface KeyValueStore {
    void remove(String key);

    /**
     * The shown implementation removes the key when value is null.
     */
    void put(String key, Object value);

    Object get(String key, Object defaultValue);
}
