/*
 * Dagger factory for the OkHttpClient that HttpClientModule.buildClient assembles with locale and
 * user-token headers. Each get() goes to provideClient, which pulls a fresh value from each of the
 * three providers and builds a new client. Nothing is cached, so every call yields a separate
 * client. A null client from the module throws NullPointerException.
 */
package by.welrelio.android.idiscount.core.network;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import by.welrelio.android.idiscount.core.prefs.AppPreferences;

import java.util.List;

public final class FullClientProvider implements dagger.internal.Factory {
    private final HttpClientModule module;
    private final javax.inject.Provider<List<Interceptor>> networkInterceptorsProvider;
    private final javax.inject.Provider<List<Interceptor>> applicationInterceptorsProvider;
    private final javax.inject.Provider<AppPreferences> sessionProvider;

    @Override
    public Object get() {
        return provideClient();
    }

    public FullClientProvider(
            HttpClientModule module,
            javax.inject.Provider<List<Interceptor>> networkInterceptorsProvider,
            javax.inject.Provider<List<Interceptor>> applicationInterceptorsProvider,
            javax.inject.Provider<AppPreferences> sessionProvider) {
        // assert runs only when the JVM has assertions enabled; otherwise a null argument is
        // stored and fails only once get() dereferences it.
        assert module != null;
        this.module = module;
        assert networkInterceptorsProvider != null;
        this.networkInterceptorsProvider = networkInterceptorsProvider;
        assert applicationInterceptorsProvider != null;
        this.applicationInterceptorsProvider = applicationInterceptorsProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    public OkHttpClient provideClient() {
        // Both interceptor lists have the same type, so this argument order alone decides which
        // list buildClient registers with addInterceptor and which with addNetworkInterceptor.
        return dagger.internal.Preconditions.checkNotNull(module.buildClient(networkInterceptorsProvider.get(),
                applicationInterceptorsProvider.get(),
                sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<OkHttpClient> create(
            HttpClientModule module,
            javax.inject.Provider<List<Interceptor>> networkInterceptorsProvider,
            javax.inject.Provider<List<Interceptor>> applicationInterceptorsProvider,
            javax.inject.Provider<AppPreferences> sessionProvider) {
        return new FullClientProvider(
        module, networkInterceptorsProvider, applicationInterceptorsProvider, sessionProvider);
    }
}
