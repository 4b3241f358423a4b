/*
 * Member injector for FragmentVkGood: a stores the VkApi provider's b result in the fragment's api
 * field. It throws NullPointerException for a null fragment, and create is the factory that builds
 * it.
 */
package by.welrelio.android.idiscount.ui.fragment.vk;

import by.welrelio.android.idiscount.core.api.VkApi;

public final class FragmentVkGoodInjector implements dagger.MembersInjector<FragmentVkGood> {
  private final javax.inject.Provider<VkApi> apiProvider;

  public FragmentVkGoodInjector(javax.inject.Provider<VkApi> apiProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(FragmentVkGood instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
  }

  public static dagger.MembersInjector<FragmentVkGood> create(javax.inject.Provider<VkApi> apiProvider) {
    return new FragmentVkGoodInjector(apiProvider);
  }
}
