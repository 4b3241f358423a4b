/*
 * Dagger members injector that fills the three fields EditProfileTaskService inherits from
 * BaseGcmTaskService. It keeps one Provider per dependency. injectMembers hands each provider to
 * the matching static helper on BaseGcmTaskServiceInjector. create is a static factory that only
 * wraps the constructor.
 */
package by.welrelio.android.idiscount.repository.datasource.profile.jobscheduler.service;

import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.repository.datasource.base.gcm.service.BaseGcmTaskServiceInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileTaskServiceMembersInjector implements MembersInjector<EditProfileTaskService> {

    private final Provider<IdiscountApi> apiProvider;
    private final Provider<DataStore> dbProvider;
    /**
     * Despite its name, this provider supplies an AppComponent and is passed to injectLogger.
     */
    private final Provider<AppComponent> preferencesProvider;

    public EditProfileTaskServiceMembersInjector(Provider<IdiscountApi> apiProvider,
                                                 Provider<DataStore> dbProvider,
                                                 Provider<AppComponent> preferencesProvider) {
        // These asserts only run when the VM has assertions enabled; otherwise a null provider is
        // accepted here without complaint.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert dbProvider != null;
        this.dbProvider = dbProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public void injectMembers(EditProfileTaskService instance) {
        // Fails early with a clear message instead of passing null into the helpers.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each helper receives the provider itself rather than a resolved value, so when each
        // dependency is obtained is left to the helper.
        BaseGcmTaskServiceInjector.injectApiClient(instance, apiProvider);
        BaseGcmTaskServiceInjector.injectDatabase(instance, dbProvider);
        BaseGcmTaskServiceInjector.injectLogger(instance, preferencesProvider);
    }

    public static MembersInjector<EditProfileTaskService> create(Provider<IdiscountApi> apiProvider,
                                              Provider<DataStore> dbProvider,
                                              Provider<AppComponent> preferencesProvider) {
        return new EditProfileTaskServiceMembersInjector(apiProvider, dbProvider, preferencesProvider);
    }
}
