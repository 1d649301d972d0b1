/*
 * Supplies KeyValueStore by getting a SharedPrefStore from its provider and passing it through
 * DataModule.provideRemoteSource. Callers asking for KeyValueStore therefore receive the
 * SharedPrefStore instance itself, with no wrapping.
 */
package com.sellalin.consult.data;

import com.sellalin.consult.data.preferences.KeyValueStore;
import com.sellalin.consult.data.preferences.SharedPrefStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideRemoteSourceFactory implements Factory<KeyValueStore> {
  private final DataModule module;

  private final Provider<SharedPrefStore> remoteSourceProvider;

  public DataModule_ProvideRemoteSourceFactory(
      DataModule module, Provider<SharedPrefStore> remoteSourceProvider) {
    this.module = module;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public KeyValueStore get() {
    // The module method returns its argument, so a null here can only come from the
    // SharedPrefStore provider; checkNotNull then throws a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideRemoteSource(remoteSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideRemoteSourceFactory create(
      DataModule module, Provider<SharedPrefStore> remoteSourceProvider) {
    return new DataModule_ProvideRemoteSourceFactory(module, remoteSourceProvider);
  }
}
