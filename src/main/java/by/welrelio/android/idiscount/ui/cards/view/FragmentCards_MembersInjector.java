/*
 * Fills a cards fragment's three injected fields (image loader, preferences and app component) by
 * calling get on the matching provider for each, in that order. The providers are fixed at
 * construction and can serve any number of fragments. create is a static shortcut for the
 * constructor.
 */
package by.welrelio.android.idiscount.ui.cards.view;

import dagger.MembersInjector;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import by.welrelio.android.idiscount.image.ImageLoader;

import javax.inject.Provider;

public final class FragmentCards_MembersInjector implements MembersInjector<FragmentCards> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<AppComponent> appComponentProvider;

  public FragmentCards_MembersInjector(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<AppComponent> appComponentProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider surfaces
    // later, as a NullPointerException inside injectMembers.
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
  }

  public static MembersInjector<FragmentCards> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<AppComponent> appComponentProvider) {
    return new FragmentCards_MembersInjector(
        imageLoaderProvider, prefsProvider, appComponentProvider);
  }

  @Override
  public void injectMembers(FragmentCards instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageLoader = imageLoaderProvider.get();
    instance.prefs = prefsProvider.get();
    instance.appComponent = appComponentProvider.get();
  }
}
