/*
 * A Dagger members injector that fills ActivityCoupon's imageLoader from a provider. create builds
 * it, and injectMembers sets the field and throws NullPointerException when given a null activity.
 */
package by.welrelio.android.idiscount.ui.coupon.view;

import by.welrelio.android.idiscount.image.ImageLoader;

public final class CouponActivityMembersInjector implements dagger.MembersInjector<ActivityCoupon> {
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

    public CouponActivityMembersInjector(javax.inject.Provider<ImageLoader> imageLoaderProvider) {
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static dagger.MembersInjector<ActivityCoupon> create(javax.inject.Provider<ImageLoader> imageLoaderProvider) {
        return new CouponActivityMembersInjector(imageLoaderProvider);
    }

    @Override
    public void injectMembers(ActivityCoupon instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is queried on each injection; whether it returns a shared instance depends
        // on its binding.
        instance.imageLoader = imageLoaderProvider.get();
    }
}
