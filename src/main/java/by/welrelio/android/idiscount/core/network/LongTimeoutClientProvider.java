/*
 * Dagger factory for the OkHttpClient with 30-second read and connect timeouts. Each get() runs
 * provideClient, which pulls both interceptor lists from their providers and asks
 * HttpClientModule.buildLongTimeoutClient for a new client; no client is cached. A null result
 * throws NullPointerException. The constructor's assert checks run only when assertions are
 * enabled.
 */
package by.welrelio.android.idiscount.core.network;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.util.List;

public final class LongTimeoutClientProvider implements dagger.internal.Factory {
    private final HttpClientModule module;
    private final javax.inject.Provider<List<Interceptor>> networkInterceptorsProvider;
    private final javax.inject.Provider<List<Interceptor>> applicationInterceptorsProvider;

    @Override
    public Object get() {
        return provideClient();
    }

    public LongTimeoutClientProvider(
            HttpClientModule module,
            javax.inject.Provider<List<Interceptor>> networkInterceptorsProvider,
            javax.inject.Provider<List<Interceptor>> applicationInterceptorsProvider) {
        assert module != null;
        this.module = module;
        assert networkInterceptorsProvider != null;
        this.networkInterceptorsProvider = networkInterceptorsProvider;
        assert applicationInterceptorsProvider != null;
        this.applicationInterceptorsProvider = applicationInterceptorsProvider;
    }

    public OkHttpClient provideClient() {
        // The network list must come first. The module registers its first argument with
        // addInterceptor and its second with addNetworkInterceptor, and because both have the same
        // type a swap would still compile.
        return dagger.internal.Preconditions.checkNotNull(module.buildLongTimeoutClient(
                        networkInterceptorsProvider.get(), applicationInterceptorsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<OkHttpClient> create(
            HttpClientModule module,
            javax.inject.Provider<List<Interceptor>> networkInterceptorsProvider,
            javax.inject.Provider<List<Interceptor>> applicationInterceptorsProvider) {
        return new LongTimeoutClientProvider(
        module, networkInterceptorsProvider, applicationInterceptorsProvider);
    }
}
