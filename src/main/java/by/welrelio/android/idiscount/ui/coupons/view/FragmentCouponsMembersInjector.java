/*
 * Injects the fragment's dataManager field from an ImageLoader provider.
 */
package by.welrelio.android.idiscount.ui.coupons.view;

import by.welrelio.android.idiscount.image.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentCouponsMembersInjector implements MembersInjector<FragmentCoupons> {
  private final Provider<ImageLoader> dataManagerProvider;

  public FragmentCouponsMembersInjector(Provider<ImageLoader> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<FragmentCoupons> create(
      Provider<ImageLoader> dataManagerProvider) {
    return new FragmentCouponsMembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(FragmentCoupons instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }
}
