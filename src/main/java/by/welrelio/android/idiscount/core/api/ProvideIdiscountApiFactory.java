/*
 * Adapts ApiServiceFactory.createIdiscountApi to a dagger Factory. Each get() takes a client from
 * the provider and builds a new Retrofit proxy, with no caching here. A null result throws a
 * NullPointerException carrying the shown message.
 */
package by.welrelio.android.idiscount.core.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ProvideIdiscountApiFactory implements Factory<IdiscountApi> {
  private final ApiServiceFactory apiFactory;

  private final Provider<OkHttpClient> clientProvider;

  public ProvideIdiscountApiFactory(ApiServiceFactory apiFactory, Provider<OkHttpClient> clientProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null argument fails
    // later, inside provideIdiscountApi.
    assert apiFactory != null;
    this.apiFactory = apiFactory;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override public IdiscountApi get() {
    return provideIdiscountApi();
  }

  public IdiscountApi provideIdiscountApi() {
    return Preconditions.checkNotNull(apiFactory.createIdiscountApi(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IdiscountApi> create(ApiServiceFactory apiFactory, Provider<OkHttpClient> clientProvider) {
    return new ProvideIdiscountApiFactory(apiFactory, clientProvider);
  }
}
