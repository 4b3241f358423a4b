/*
 * Assigns the service's package-private apiService field from an IdiscountApi provider. create
 * wraps the constructor, and injectMembers throws NullPointerException when given a null instance.
 */
package by.welrelio.android.idiscount.core.gcm;

import by.welrelio.android.idiscount.core.api.IdiscountApi;

public final class RegistrationIntentServiceMembersInjector implements dagger.MembersInjector<RegistrationIntentService> {
    private final javax.inject.Provider<IdiscountApi> apiServiceProvider;

    public RegistrationIntentServiceMembersInjector(javax.inject.Provider<IdiscountApi> apiServiceProvider) {
        // Active only when assertions are enabled at runtime.
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static dagger.MembersInjector<RegistrationIntentService> create(javax.inject.Provider<IdiscountApi> apiServiceProvider) {
        return new RegistrationIntentServiceMembersInjector(apiServiceProvider);
    }

    @Override
    public void injectMembers(RegistrationIntentService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Asks the provider on every call, so scoping is left to the provider.
            instance.apiService = apiServiceProvider.get();
        }
    }
}
