/*
 * Wraps ApiServiceFactory.createOcrApi as a dagger Factory. Because get() rebuilds the proxy on
 * every call, any single-instance guarantee must come from whatever holds this factory.
 */
package by.welrelio.android.idiscount.core.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ProvideOcrApiFactory implements Factory<OcrApi> {
  private final ApiServiceFactory apiFactory;

  private final Provider<OkHttpClient> clientProvider;

  public ProvideOcrApiFactory(ApiServiceFactory apiFactory, Provider<OkHttpClient> clientProvider) {
    assert apiFactory != null;
    this.apiFactory = apiFactory;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override public OcrApi get() {
    return provideOcrApi();
  }

  public OcrApi provideOcrApi() {
    return Preconditions.checkNotNull(apiFactory.createOcrApi(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only calls the constructor, so the same assertion checks on both arguments apply.
   */
  public static Factory<OcrApi> create(ApiServiceFactory apiFactory, Provider<OkHttpClient> clientProvider) {
    return new ProvideOcrApiFactory(apiFactory, clientProvider);
  }
}
