/*
 * Fills the fragment's imageLoader field from an ImageLoader provider, asking the provider for an
 * instance on each injection.
 */
package by.welrelio.android.idiscount.ui.bankcards.view;

import by.welrelio.android.idiscount.image.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardsFragment_MembersInjector implements MembersInjector<BankCardsFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public BankCardsFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    // Java asserts run only when assertions are enabled, so a null provider would otherwise fail
    // later in injectMembers.
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<BankCardsFragment> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new BankCardsFragment_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(BankCardsFragment instance) {
    // Fails early with a clear message instead of a plain dereference error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageLoader = imageLoaderProvider.get();
  }
}
