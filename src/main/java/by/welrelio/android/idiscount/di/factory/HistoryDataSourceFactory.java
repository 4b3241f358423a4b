/*
 * Resolves context, api and DataStore from their providers on each get() and passes them to
 * DataSourceModule.provideHistoryDataSource, which returns a new CompanyDataSource; a null result
 * becomes a NullPointerException with a fixed message. The static create method takes the same
 * arguments as the constructor and only forwards them.
 */
package by.welrelio.android.idiscount.di.factory;

import android.content.Context;
import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.repository.datasource.company.CompanyDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HistoryDataSourceFactory implements Factory<CompanyDataSource> {
  private final DataSourceModule module;
  private final Provider<Context> contextProvider;
  private final Provider<IdiscountApi> apiProvider;
  private final Provider<DataStore> dbProvider;

  public HistoryDataSourceFactory(
      DataSourceModule module,
      Provider<Context> contextProvider,
      Provider<IdiscountApi> apiProvider,
      Provider<DataStore> dbProvider) {
    // These asserts only fire with assertions enabled; otherwise a null provider surfaces later,
    // when get() calls it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
  }

  @Override
  public CompanyDataSource get() {
    // The providers are called in the order context, api, db, matching the module's parameters.
    return Preconditions.checkNotNull(
        module.provideHistoryDataSource(contextProvider.get(), apiProvider.get(), dbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompanyDataSource> create(
      DataSourceModule module,
      Provider<Context> contextProvider,
      Provider<IdiscountApi> apiProvider,
      Provider<DataStore> dbProvider) {
    return new HistoryDataSourceFactory(module, contextProvider, apiProvider, dbProvider);
  }
}
