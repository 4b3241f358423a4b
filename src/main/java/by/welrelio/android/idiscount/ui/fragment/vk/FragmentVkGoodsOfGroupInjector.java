/*
 * Member injector for FragmentVkGoodsOfGroup: a sets the fragment's apiService field from the
 * VkApi provider's b result. That fragment reaches it through setupViews, and it must run before
 * any request is made; a null fragment raises NullPointerException.
 */
package by.welrelio.android.idiscount.ui.fragment.vk;

import by.welrelio.android.idiscount.core.api.VkApi;

public final class FragmentVkGoodsOfGroupInjector implements dagger.MembersInjector<FragmentVkGoodsOfGroup> {
  private final javax.inject.Provider<VkApi> apiProvider;

  public FragmentVkGoodsOfGroupInjector(javax.inject.Provider<VkApi> apiProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(FragmentVkGoodsOfGroup instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call assigns apiService again, replacing any earlier value.
    instance.apiService = apiProvider.get();
  }

  public static dagger.MembersInjector<FragmentVkGoodsOfGroup> create(javax.inject.Provider<VkApi> apiProvider) {
    return new FragmentVkGoodsOfGroupInjector(apiProvider);
  }
}
