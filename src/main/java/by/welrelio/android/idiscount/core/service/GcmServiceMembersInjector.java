package by.welrelio.android.idiscount.core.service;

import by.welrelio.android.idiscount.core.data.Repository;
import by.welrelio.android.idiscount.core.prefs.AppPreferences;

public final class GcmServiceMembersInjector implements a.a_2<GcmService> {
    private final javax.a.a_2<Repository> repositoryProvider;
    private final javax.a.a_2<AppPreferences> settingsProvider;

    public GcmServiceMembersInjector(
            javax.a.a_2<Repository> repositoryProvider,
            javax.a.a_2<AppPreferences> settingsProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public static a.a_2<GcmService> create(
            javax.a.a_2<Repository> repositoryProvider,
            javax.a.a_2<AppPreferences> settingsProvider) {
        return new GcmServiceMembersInjector(repositoryProvider, settingsProvider);
    }

    @Override
    public void a(GcmService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.repository = repositoryProvider.b();
        instance.settings = settingsProvider.b();
    }
}
