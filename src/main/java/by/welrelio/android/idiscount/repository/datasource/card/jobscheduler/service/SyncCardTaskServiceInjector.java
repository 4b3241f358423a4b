package by.welrelio.android.idiscount.repository.datasource.card.jobscheduler.service;

import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.di.AppComponent;
import by.welrelio.android.idiscount.repository.datasource.base.gcm.service.BaseGcmTaskServiceInjector;
import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;

public final class SyncCardTaskServiceInjector implements a.a_2<SyncCardTaskService> {
  private final javax.a.a_2<IdiscountApi> apiProvider;
  private final javax.a.a_2<DataStore> dataStoreProvider;
  private final javax.a.a_2<AppComponent> appComponentProvider;

  public SyncCardTaskServiceInjector(
      javax.a.a_2<IdiscountApi> apiProvider,
      javax.a.a_2<DataStore> dataStoreProvider,
      javax.a.a_2<AppComponent> appComponentProvider,
      javax.a.a_2<CardDataSource> cardRepositoryProvider) {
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
  public void a(SyncCardTaskService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseGcmTaskServiceInjector.injectApi(instance, apiProvider);
    BaseGcmTaskServiceInjector.injectDataStore(instance, dataStoreProvider);
    BaseGcmTaskServiceInjector.injectAppComponent(instance, appComponentProvider);
    instance.cardRepository = cardRepositoryProvider.b();
  }

  public static a.a_2<SyncCardTaskService> create(
      javax.a.a_2<IdiscountApi> apiProvider,
      javax.a.a_2<DataStore> dataStoreProvider,
      javax.a.a_2<AppComponent> appComponentProvider,
      javax.a.a_2<CardDataSource> cardRepositoryProvider) {
    return new SyncCardTaskServiceInjector(apiProvider, dataStoreProvider, appComponentProvider, cardRepositoryProvider);
  }

  private final javax.a.a_2<CardDataSource> cardRepositoryProvider;
}
