/*
 * Dagger factory that supplies the network-interceptor list by calling
 * InterceptorDefaults.networkInterceptors on every get(). Preconditions.checkNotNull turns a null
 * list into a NullPointerException, and create() simply calls the constructor.
 */
package by.welrelio.android.idiscount.core.network;

import okhttp3.Interceptor;

import java.util.List;

public final class NetworkInterceptorsProvider implements dagger.internal.Factory {
    private final InterceptorDefaults defaults;

    @Override
    public Object get() {
        return provideNetworkInterceptors();
    }

    public NetworkInterceptorsProvider(InterceptorDefaults defaults) {
        assert defaults != null;
        this.defaults = defaults;
    }

    public List<Interceptor> provideNetworkInterceptors() {
        return dagger.internal.Preconditions.checkNotNull(defaults.networkInterceptors(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<List<Interceptor>> create(InterceptorDefaults defaults) {
        return new NetworkInterceptorsProvider(defaults);
    }
}
