/*
 * Builds a new DataManager on each get() by taking one Context, LoginDataStore and KeyValueStore
 * from the providers it holds; create is a static shortcut for the constructor. The factory caches
 * nothing itself, so DataManager's single-instance scope has to be applied by whatever wraps this
 * factory.
 */
package com.sellalin.consult.data;

import android.content.Context;

import com.sellalin.consult.data.local.LoginDataStore;
import com.sellalin.consult.data.preferences.KeyValueStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<Context> contextProvider;

  private final Provider<LoginDataStore> loginStoreProvider;

  private final Provider<KeyValueStore> remoteSourceProvider;

  public DataManager_Factory(
      Provider<Context> contextProvider,
      Provider<LoginDataStore> loginStoreProvider,
      Provider<KeyValueStore> remoteSourceProvider) {
    this.contextProvider = contextProvider;
    this.loginStoreProvider = loginStoreProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public DataManager get() {
    // Each provider is asked once per call, in constructor-argument order, so any unscoped
    // provider yields a fresh dependency for each DataManager built here.
    return new DataManager(
        contextProvider.get(), loginStoreProvider.get(), remoteSourceProvider.get());
  }

  public static DataManager_Factory create(
      Provider<Context> contextProvider,
      Provider<LoginDataStore> loginStoreProvider,
      Provider<KeyValueStore> remoteSourceProvider) {
    return new DataManager_Factory(contextProvider, loginStoreProvider, remoteSourceProvider);
  }
}
