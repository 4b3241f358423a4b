/*
 * Dagger MembersInjector that fills the three protected fields of BaseGcmTaskService from
 * providers. injectMembers checks the target, then sets the API client, the store and the logger
 * in that order. The static inject methods let each field be set on its own. Each provider's get()
 * is called once per injection, so a field receives whatever that provider hands out at that
 * moment.
 */
package by.welrelio.android.idiscount.repository.datasource.base.gcm.service;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.db.DataStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseGcmTaskServiceInjector implements MembersInjector<BaseGcmTaskService> {

    private Provider<IdiscountApi> apiClientProvider;

    private Provider<DataStore> databaseProvider;

    private Provider<AppComponent> loggerProvider;

    public BaseGcmTaskServiceInjector(Provider<IdiscountApi> apiClientProvider,
                                      Provider<DataStore> databaseProvider,
                                      Provider<AppComponent> loggerProvider) {
        this.apiClientProvider = apiClientProvider;
        this.databaseProvider = databaseProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public void injectMembers(BaseGcmTaskService instance) {
        // A null target fails fast with NullPointerException before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        injectApiClient(instance, apiClientProvider);
        injectDatabase(instance, databaseProvider);
        injectLogger(instance, loggerProvider);
    }

    /**
     * Direct field writes work only because the service fields are protected and both types share
     * a package.
     */
    public static void injectApiClient(BaseGcmTaskService instance,
                                        Provider<IdiscountApi> apiClientProvider) {
        instance.apiClient = apiClientProvider.get();
    }

    public static void injectDatabase(BaseGcmTaskService instance,
                                      Provider<DataStore> databaseProvider) {
        instance.database = databaseProvider.get();
    }

    public static void injectLogger(BaseGcmTaskService instance,
                                    Provider<AppComponent> loggerProvider) {
        instance.logger = loggerProvider.get();
    }

}
