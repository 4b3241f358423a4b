/*
 * Supplies AuthRemoteSource instances on demand by delegating to
 * DataSourceModule.provideAccountDataSource. The constructor only stores the module and four
 * providers. Each get() call pulls one value from every provider, in parameter order, passes them
 * to the module and rejects a null result. The static create method is a shortcut to the
 * constructor for wiring code.
 */
package by.welrelio.android.idiscount.di.factory;

import android.content.Context;
import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.repository.datasource.auth.AuthRemoteSource;
import by.welrelio.android.idiscount.repository.datasource.auth.GcmTokenSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountDataSourceFactory implements Factory<AuthRemoteSource> {
  private final DataSourceModule module;
  private final Provider<Context> contextProvider;
  private final Provider<IdiscountApi> apiProvider;
  private final Provider<DataStore> dbProvider;
  private final Provider<GcmTokenSource> accountPreferencesProvider;

  public AccountDataSourceFactory(
      DataSourceModule module,
      Provider<Context> contextProvider,
      Provider<IdiscountApi> apiProvider,
      Provider<DataStore> dbProvider,
      Provider<GcmTokenSource> accountPreferencesProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument is stored as
    // is and fails with a NullPointerException at the first get() instead.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert accountPreferencesProvider != null;
    this.accountPreferencesProvider = accountPreferencesProvider;
  }

  @Override
  public AuthRemoteSource get() {
    // Java evaluates arguments left to right, so context, api, db and token source are fetched in
    // that order on every call; since the module builds a new AuthRemoteSource each time, two
    // get() calls yield two distinct instances.
    return Preconditions.checkNotNull(
        module.provideAccountDataSource(
            contextProvider.get(),
            apiProvider.get(),
            dbProvider.get(),
            accountPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthRemoteSource> create(
      DataSourceModule module,
      Provider<Context> contextProvider,
      Provider<IdiscountApi> apiProvider,
      Provider<DataStore> dbProvider,
      Provider<GcmTokenSource> accountPreferencesProvider) {
    return new AccountDataSourceFactory(
        module, contextProvider, apiProvider, dbProvider, accountPreferencesProvider);
  }
}
