/*
 * Dagger members injector for SyncCardTaskService. It captures four providers at construction.
 * injectMembers passes the first three to the base service's static helpers, then fills the card
 * data source field. create is a static factory that only calls the constructor. No state beyond
 * the providers is held, so the injector is reusable across services.
 */
package by.welrelio.android.idiscount.repository.datasource.card.jobscheduler.service;

import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.repository.datasource.base.gcm.service.BaseGcmTaskServiceInjector;
import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;

public final class SyncCardTaskServiceInjector implements dagger.MembersInjector<SyncCardTaskService> {
  private final javax.inject.Provider<IdiscountApi> apiProvider;
  private final javax.inject.Provider<DataStore> dataStoreProvider;
  private final javax.inject.Provider<AppComponent> appComponentProvider;

  public SyncCardTaskServiceInjector(
      javax.inject.Provider<IdiscountApi> apiProvider,
      javax.inject.Provider<DataStore> dataStoreProvider,
      javax.inject.Provider<AppComponent> appComponentProvider,
      javax.inject.Provider<CardDataSource> cardRepositoryProvider) {
    // These assert statements are skipped unless assertions are enabled at runtime.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
    assert cardRepositoryProvider != null;
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public void injectMembers(SyncCardTaskService instance) {
    // Explicit guard so a null target fails with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are filled first through the shared helpers; the logger slot is fed from the
    // app component provider.
    BaseGcmTaskServiceInjector.injectApiClient(instance, apiProvider);
    BaseGcmTaskServiceInjector.injectDatabase(instance, dataStoreProvider);
    BaseGcmTaskServiceInjector.injectLogger(instance, appComponentProvider);
    // Each injection calls get() anew; scoping of the provider decides whether instances are
    // shared.
    instance.cardRepository = cardRepositoryProvider.get();
  }

  public static dagger.MembersInjector<SyncCardTaskService> create(
      javax.inject.Provider<IdiscountApi> apiProvider,
      javax.inject.Provider<DataStore> dataStoreProvider,
      javax.inject.Provider<AppComponent> appComponentProvider,
      javax.inject.Provider<CardDataSource> cardRepositoryProvider) {
    return new SyncCardTaskServiceInjector(apiProvider, dataStoreProvider, appComponentProvider, cardRepositoryProvider);
  }

  /**
   * Final and set once by the constructor despite its position in the class.
   */
  private final javax.inject.Provider<CardDataSource> cardRepositoryProvider;
}
