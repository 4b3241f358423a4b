package by.welrelio.android.idiscount.core.gcm;

import by.welrelio.android.idiscount.repository.datasource.auth.AuthRemoteSource;

public final class AppInstanceIDListenerServiceMembersInjector implements a.a_2<AppInstanceIDListenerService> {
    private final javax.a.a_2<AuthRemoteSource> dataSourceComponentProvider;

    public AppInstanceIDListenerServiceMembersInjector(javax.a.a_2<AuthRemoteSource> dataSourceComponentProvider) {
        assert dataSourceComponentProvider != null;
        this.dataSourceComponentProvider = dataSourceComponentProvider;
    }

    public static a.a_2<AppInstanceIDListenerService> create(javax.a.a_2<AuthRemoteSource> dataSourceComponentProvider) {
        return new AppInstanceIDListenerServiceMembersInjector(dataSourceComponentProvider);
    }

    @Override
    public void a(AppInstanceIDListenerService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.dataSourceComponent = dataSourceComponentProvider.b();
        }
    }
}
