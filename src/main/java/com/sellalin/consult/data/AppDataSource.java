/*
 * Single data-access type joining login-record storage and key-value storage.
 */
package com.sellalin.consult.data;

import com.sellalin.consult.data.local.LoginDataStore;
import com.sellalin.consult.data.preferences.KeyValueStore;

public interface AppDataSource extends LoginDataStore, KeyValueStore {
}
