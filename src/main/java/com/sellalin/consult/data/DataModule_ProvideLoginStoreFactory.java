/*
 * Supplies LoginDataStore by getting an ObjectBoxLoginStore from its provider and passing it
 * through DataModule.provideLoginStore, with a null check on the result. The instance is not held
 * here, so sharing depends on the provider or on a scoping wrapper.
 */
package com.sellalin.consult.data;

import com.sellalin.consult.data.local.LoginDataStore;
import com.sellalin.consult.data.local.ObjectBoxLoginStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideLoginStoreFactory implements Factory<LoginDataStore> {
  private final DataModule module;

  private final Provider<ObjectBoxLoginStore> loginStoreProvider;

  public DataModule_ProvideLoginStoreFactory(
      DataModule module, Provider<ObjectBoxLoginStore> loginStoreProvider) {
    this.module = module;
    this.loginStoreProvider = loginStoreProvider;
  }

  @Override
  public LoginDataStore get() {
    // provideLoginStore returns its argument as is, so this check fails only when the
    // ObjectBoxLoginStore provider itself yields null.
    return Preconditions.checkNotNull(
        module.provideLoginStore(loginStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideLoginStoreFactory create(
      DataModule module, Provider<ObjectBoxLoginStore> loginStoreProvider) {
    return new DataModule_ProvideLoginStoreFactory(module, loginStoreProvider);
  }
}
