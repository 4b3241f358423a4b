/*
 * Members injector for FragmentBusinessCards. It keeps three providers and, on each injectMembers
 * call, takes one value from each and assigns it to the fragment's imageLoader, cardRepository and
 * settings fields. The provider names do not follow their types: cardRepositoryProvider supplies
 * AppPreferences and settingsProvider supplies AppComponent. get() is called again on every
 * injection, so whether fragments share instances depends on the providers.
 */
package by.welrelio.android.idiscount.ui.businesscards.view;

import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.image.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessCardsFragmentFactory implements MembersInjector<FragmentBusinessCards> {

    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppPreferences> cardRepositoryProvider;
    private final Provider<AppComponent> settingsProvider;

    public BusinessCardsFragmentFactory(
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppPreferences> cardRepositoryProvider,
            Provider<AppComponent> settingsProvider) {
        // These asserts only run when assertions are enabled. Without them a null provider is
        // stored and only fails later, inside injectMembers.
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
        assert cardRepositoryProvider != null;
        this.cardRepositoryProvider = cardRepositoryProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Static factory with the same arguments as the constructor, typed as the MembersInjector
     * interface.
     */
    public static MembersInjector<FragmentBusinessCards> create(
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppPreferences> cardRepositoryProvider,
            Provider<AppComponent> settingsProvider) {
        return new BusinessCardsFragmentFactory(
                imageLoaderProvider, cardRepositoryProvider, settingsProvider);
    }

    @Override
    public void injectMembers(FragmentBusinessCards instance) {
        // Rejects a null target before any provider is called, so no provider value is requested
        // for nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.imageLoader = imageLoaderProvider.get();
        instance.cardRepository = cardRepositoryProvider.get();
        instance.settings = settingsProvider.get();
    }
}
