package by.welrelio.android.idiscount.core.gcm;

import by.welrelio.android.idiscount.core.api.IdiscountApi;

public final class RegistrationIntentServiceMembersInjector implements a.a_2<RegistrationIntentService> {
    private final javax.a.a_2<IdiscountApi> apiServiceProvider;

    public RegistrationIntentServiceMembersInjector(javax.a.a_2<IdiscountApi> apiServiceProvider) {
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static a.a_2<RegistrationIntentService> create(javax.a.a_2<IdiscountApi> apiServiceProvider) {
        return new RegistrationIntentServiceMembersInjector(apiServiceProvider);
    }

    @Override
    public void a(RegistrationIntentService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.apiService = apiServiceProvider.b();
        }
    }
}
