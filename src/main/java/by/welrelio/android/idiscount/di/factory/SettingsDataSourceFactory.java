/*
 * Delivers BusinessCardDataSource objects through DataSourceModule.provideSettingsDataSource, fed
 * by four providers that the constructor stores. Each get() resolves context, api, DataStore and
 * AppPreferences in that order, and the module builds a new BusinessCardDataSource from them. The
 * context is still resolved on every call even though the module does not pass it on. A null
 * result is rejected with a NullPointerException.
 */
package by.welrelio.android.idiscount.di.factory;

import android.content.Context;
import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import by.welrelio.android.idiscount.repository.datasource.businesscard.BusinessCardDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDataSourceFactory
    implements Factory<BusinessCardDataSource> {
  private final DataSourceModule module;
  private final Provider<Context> contextProvider;
  private final Provider<IdiscountApi> apiProvider;
  private final Provider<DataStore> dbProvider;
  private final Provider<AppPreferences> localStoreProvider;

  public SettingsDataSourceFactory(
      DataSourceModule module,
      Provider<Context> contextProvider,
      Provider<IdiscountApi> apiProvider,
      Provider<DataStore> dbProvider,
      Provider<AppPreferences> localStoreProvider) {
    // These are assertion-only checks; with assertions disabled a null provider is kept and fails
    // at get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert localStoreProvider != null;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public BusinessCardDataSource get() {
    return Preconditions.checkNotNull(
        module.provideSettingsDataSource(
            contextProvider.get(), apiProvider.get(), dbProvider.get(), localStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same parameters in the same order as the constructor and adds no checks of its own.
   */
  public static Factory<BusinessCardDataSource> create(
      DataSourceModule module,
      Provider<Context> contextProvider,
      Provider<IdiscountApi> apiProvider,
      Provider<DataStore> dbProvider,
      Provider<AppPreferences> localStoreProvider) {
    return new SettingsDataSourceFactory(
        module, contextProvider, apiProvider, dbProvider, localStoreProvider);
  }
}
