/*
 * Member injector for FragmentVkAlbums: it holds a VkApi provider, and a stores the provider's b
 * result in the fragment's api field. A null fragment raises NullPointerException, and create
 * builds the injector.
 */
package by.welrelio.android.idiscount.ui.fragment.vk;

import by.welrelio.android.idiscount.core.api.VkApi;

public final class FragmentVkAlbumsInjector implements a.a_2<FragmentVkAlbums> {
  private final javax.a.a_2<VkApi> apiProvider;

  public FragmentVkAlbumsInjector(javax.a.a_2<VkApi> apiProvider) {
    // The assert runs only when assertions are enabled, so otherwise a null provider passes.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public void a(FragmentVkAlbums instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.b();
  }

  public static a.a_2<FragmentVkAlbums> create(javax.a.a_2<VkApi> apiProvider) {
    return new FragmentVkAlbumsInjector(apiProvider);
  }
}
