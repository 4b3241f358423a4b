/*
 * Member injector for FragmentVkGood: a stores the VkApi provider's b result in the fragment's api
 * field. It throws NullPointerException for a null fragment, and create is the factory that builds
 * it.
 */
package by.welrelio.android.idiscount.ui.fragment.vk;

import by.welrelio.android.idiscount.core.api.VkApi;

public final class FragmentVkGoodInjector implements a.a_2<FragmentVkGood> {
  private final javax.a.a_2<VkApi> apiProvider;

  public FragmentVkGoodInjector(javax.a.a_2<VkApi> apiProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public void a(FragmentVkGood instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.b();
  }

  public static a.a_2<FragmentVkGood> create(javax.a.a_2<VkApi> apiProvider) {
    return new FragmentVkGoodInjector(apiProvider);
  }
}
