/*
 * Builds a CardDataSource on demand from seven dependencies plus DataSourceModule. Each dependency
 * is held as a Provider and resolved only inside get(), so nothing is fetched at construction
 * time. get() resolves all seven in parameter order, passes them to provideCardDataSource and
 * throws if the module returns null. The static create method only forwards to the constructor.
 */
package by.welrelio.android.idiscount.di.factory;

import android.content.Context;
import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.repository.datasource.card.jobscheduler.CardJob;
import by.welrelio.android.idiscount.repository.datasource.card.push.CardPreferences;
import by.welrelio.android.idiscount.repository.mapper.EntityMapper;
import by.welrelio.android.idiscount.repository.sync.SyncStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CardDataSourceFactory implements Factory<CardDataSource> {
  private final DataSourceModule module;
  private final Provider<Context> contextProvider;
  private final Provider<IdiscountApi> apiProvider;
  private final Provider<DataStore> dbProvider;
  /**
   * Typed as Provider<EntityMapper>, so a CardRepositoryFactory fits here, because Dagger
   * factories are themselves Providers.
   */
  private final Provider<EntityMapper> cardRepositoryProvider;
  private final Provider<CardPreferences> cardPreferencesProvider;
  /**
   * When a CardJobSchedulerFactory fills this slot, each resolution goes through
   * DataSourceModule.provideCardJobScheduler and wraps a GcmNetworkManager in a new CardGcmTask.
   */
  private final Provider<CardJob> cardJobSchedulerProvider;
  private final Provider<SyncStore> syncRepositoryProvider;

  public CardDataSourceFactory(
      DataSourceModule module,
      Provider<Context> contextProvider,
      Provider<IdiscountApi> apiProvider,
      Provider<DataStore> dbProvider,
      Provider<EntityMapper> cardRepositoryProvider,
      Provider<CardPreferences> cardPreferencesProvider,
      Provider<CardJob> cardJobSchedulerProvider,
      Provider<SyncStore> syncRepositoryProvider) {
    // Checked only with assertions enabled; otherwise a null is kept and the failure moves to
    // get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert cardRepositoryProvider != null;
    this.cardRepositoryProvider = cardRepositoryProvider;
    assert cardPreferencesProvider != null;
    this.cardPreferencesProvider = cardPreferencesProvider;
    assert cardJobSchedulerProvider != null;
    this.cardJobSchedulerProvider = cardJobSchedulerProvider;
    assert syncRepositoryProvider != null;
    this.syncRepositoryProvider = syncRepositoryProvider;
  }

  @Override
  public CardDataSource get() {
    // Each resolution makes eight calls: seven provider lookups, left to right, then the module
    // call. An exception from any provider aborts before the module runs, and the null check turns
    // a null module result into a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideCardDataSource(
            contextProvider.get(),
            apiProvider.get(),
            dbProvider.get(),
            cardRepositoryProvider.get(),
            cardPreferencesProvider.get(),
            cardJobSchedulerProvider.get(),
            syncRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Argument order must match the constructor; all eight parameter types differ, so a mix-up fails
   * to compile.
   */
  public static Factory<CardDataSource> create(
      DataSourceModule module,
      Provider<Context> contextProvider,
      Provider<IdiscountApi> apiProvider,
      Provider<DataStore> dbProvider,
      Provider<EntityMapper> cardRepositoryProvider,
      Provider<CardPreferences> cardPreferencesProvider,
      Provider<CardJob> cardJobSchedulerProvider,
      Provider<SyncStore> syncRepositoryProvider) {
    return new CardDataSourceFactory(
        module,
        contextProvider,
        apiProvider,
        dbProvider,
        cardRepositoryProvider,
        cardPreferencesProvider,
        cardJobSchedulerProvider,
        syncRepositoryProvider);
  }
}
