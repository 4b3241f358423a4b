/*
 * Dagger members injector that fills GcmService's package-private repository and settings fields
 * from two providers; GcmService needs both before it handles a message. The constructor's assert
 * checks run only with assertions enabled. create() is a static shorthand for the constructor.
 */
package by.welrelio.android.idiscount.core.service;

import by.welrelio.android.idiscount.core.storage.GcmRepository;
import by.welrelio.android.idiscount.core.prefs.AppPreferences;

public final class GcmServiceMembersInjector implements dagger.MembersInjector<GcmService> {
    private final javax.inject.Provider<GcmRepository> repositoryProvider;
    private final javax.inject.Provider<AppPreferences> settingsProvider;

    public GcmServiceMembersInjector(
            javax.inject.Provider<GcmRepository> repositoryProvider,
            javax.inject.Provider<AppPreferences> settingsProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public static dagger.MembersInjector<GcmService> create(
            javax.inject.Provider<GcmRepository> repositoryProvider,
            javax.inject.Provider<AppPreferences> settingsProvider) {
        return new GcmServiceMembersInjector(repositoryProvider, settingsProvider);
    }

    @Override
    public void injectMembers(GcmService instance) {
        // A null target is rejected before either provider is touched, so no provider value is
        // created for nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call takes a fresh get() from each provider and overwrites both fields, so
        // injecting twice replaces the earlier values.
        instance.repository = repositoryProvider.get();
        instance.settings = settingsProvider.get();
    }
}
