/*
 * Supplies VkApi proxies to dagger by passing the provider's current OkHttpClient to
 * ApiServiceFactory.createVkApi on every get(). A provider that returns a different client each
 * time therefore yields proxies bound to different clients.
 */
package by.welrelio.android.idiscount.core.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ProvideVkApiFactory implements Factory<VkApi> {
  private final ApiServiceFactory apiFactory;

  private final Provider<OkHttpClient> clientProvider;

  public ProvideVkApiFactory(ApiServiceFactory apiFactory, Provider<OkHttpClient> clientProvider) {
    assert apiFactory != null;
    this.apiFactory = apiFactory;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override public VkApi get() {
    return provideVkApi();
  }

  public VkApi provideVkApi() {
    // Preconditions.checkNotNull turns a null proxy into an immediate NullPointerException with
    // this message.
    return Preconditions.checkNotNull(apiFactory.createVkApi(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VkApi> create(ApiServiceFactory apiFactory, Provider<OkHttpClient> clientProvider) {
    return new ProvideVkApiFactory(apiFactory, clientProvider);
  }
}
