/*
 * Supplies the preference name from DataModule.providePrefName on each get(), with a null check.
 * It needs no providers because that module method takes no arguments.
 */
package com.sellalin.consult.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidePrefNameFactory implements Factory<String> {
  private final DataModule module;

  public DataModule_ProvidePrefNameFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.providePrefName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvidePrefNameFactory create(DataModule module) {
    return new DataModule_ProvidePrefNameFactory(module);
  }
}
