/*
 * Supplies AppDataSource by taking a DataManager from its provider and passing it through
 * DataModule.provideDataSource. No caching happens here, so each get() returns whatever the
 * DataManager provider yields.
 */
package com.sellalin.consult.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideDataSourceFactory implements Factory<AppDataSource> {
  private final DataModule module;

  private final Provider<DataManager> dataSourceProvider;

  public DataModule_ProvideDataSourceFactory(
      DataModule module, Provider<DataManager> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public AppDataSource get() {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // method returns null, instead of handing null to the injection site.
    return Preconditions.checkNotNull(
        module.provideDataSource(dataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideDataSourceFactory create(
      DataModule module, Provider<DataManager> dataSourceProvider) {
    return new DataModule_ProvideDataSourceFactory(module, dataSourceProvider);
  }
}
