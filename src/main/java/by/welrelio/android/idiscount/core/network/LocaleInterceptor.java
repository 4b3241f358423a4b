/*
 * Stateless OkHttp interceptor, created once and shared, that forwards each request to
 * HttpClientModule.interceptLocale to gain an AppLocale header. buildClient installs this same
 * instance in every client it makes.
 */
package by.welrelio.android.idiscount.core.network;

import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

final class LocaleInterceptor implements Interceptor {

    private static final LocaleInterceptor instance = new LocaleInterceptor();

    private LocaleInterceptor() {}

    public static Interceptor getInstance() {
        return instance;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return HttpClientModule.interceptLocale(chain);
    }
}
