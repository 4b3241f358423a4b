/*
 * Stateless OkHttp interceptor, created once and shared, that forwards each request to
 * HttpClientModule.interceptVersion to append the v query parameter. buildVersionedClient installs
 * this one instance.
 */
package by.welrelio.android.idiscount.core.network;

import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

final class VersionInterceptor implements Interceptor {

    private static final VersionInterceptor instance = new VersionInterceptor();

    private VersionInterceptor() {}

    public static Interceptor getInstance() {
        return instance;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return HttpClientModule.interceptVersion(chain);
    }
}
