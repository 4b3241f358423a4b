/*
 * Member injector for FragmentVkAlbums: it holds a VkApi provider, and a stores the provider's b
 * result in the fragment's api field. A null fragment raises NullPointerException, and create
 * builds the injector.
 */
package by.welrelio.android.idiscount.ui.fragment.vk;

import by.welrelio.android.idiscount.core.api.VkApi;

public final class FragmentVkAlbumsInjector implements dagger.MembersInjector<FragmentVkAlbums> {
  private final javax.inject.Provider<VkApi> apiProvider;

  public FragmentVkAlbumsInjector(javax.inject.Provider<VkApi> apiProvider) {
    // The assert runs only when assertions are enabled, so otherwise a null provider passes.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(FragmentVkAlbums instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
  }

  public static dagger.MembersInjector<FragmentVkAlbums> create(javax.inject.Provider<VkApi> apiProvider) {
    return new FragmentVkAlbumsInjector(apiProvider);
  }
}
