/*
 * Fills the service's dataSourceComponent field from a provider. The field is package-private, so
 * this injector in the same package can assign it directly. create is a static shortcut for the
 * constructor.
 */
package by.welrelio.android.idiscount.core.gcm;

import by.welrelio.android.idiscount.repository.datasource.auth.AuthRemoteSource;

public final class AppInstanceIDListenerServiceMembersInjector implements dagger.MembersInjector<AppInstanceIDListenerService> {
    private final javax.inject.Provider<AuthRemoteSource> dataSourceComponentProvider;

    public AppInstanceIDListenerServiceMembersInjector(javax.inject.Provider<AuthRemoteSource> dataSourceComponentProvider) {
        // This check runs only when Java assertions are enabled; otherwise a null provider fails
        // later, in injectMembers.
        assert dataSourceComponentProvider != null;
        this.dataSourceComponentProvider = dataSourceComponentProvider;
    }

    public static dagger.MembersInjector<AppInstanceIDListenerService> create(javax.inject.Provider<AuthRemoteSource> dataSourceComponentProvider) {
        return new AppInstanceIDListenerServiceMembersInjector(dataSourceComponentProvider);
    }

    @Override
    public void injectMembers(AppInstanceIDListenerService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Takes whatever the provider returns at the moment of this call, so each injection
            // asks the provider again.
            instance.dataSourceComponent = dataSourceComponentProvider.get();
        }
    }
}
