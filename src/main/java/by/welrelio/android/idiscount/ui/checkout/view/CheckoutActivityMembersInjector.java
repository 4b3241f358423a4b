/*
 * Dagger members injector that fills CheckoutActivity.imageLoader from a provider.
 */
package by.welrelio.android.idiscount.ui.checkout.view;

import by.welrelio.android.idiscount.image.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutActivityMembersInjector implements MembersInjector<CheckoutActivity> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public CheckoutActivityMembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<CheckoutActivity> create(Provider<ImageLoader> imageLoaderProvider) {
      return new CheckoutActivityMembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(CheckoutActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether instances are shared depends on the provider.
    instance.imageLoader = imageLoaderProvider.get();
  }
}
