/*
 * Builds three OkHttpClient variants from two caller-supplied interceptor lists and holds the
 * static request rewrites that the interceptor classes delegate to. buildClient adds an AppLocale
 * header and, when a token is stored, a User-Token header. buildVersionedClient appends a v query
 * parameter, and buildLongTimeoutClient only raises timeouts. In each builder the first list goes
 * to addInterceptor and the second to addNetworkInterceptor.
 */
package by.welrelio.android.idiscount.core.network;

import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import by.welrelio.android.idiscount.core.prefs.AppPreferences;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class HttpClientModule {

    public OkHttpClient buildClient(
            List<Interceptor> networkInterceptors,
            List<Interceptor> applicationInterceptors,
            AppPreferences settings) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        for (Interceptor interceptor : networkInterceptors) {
            builder.addInterceptor(interceptor);
        }
        for (Interceptor interceptor : applicationInterceptors) {
            builder.addNetworkInterceptor(interceptor);
        }
        // These are added after the caller's lists, so in OkHttp's ordering those earlier
        // application interceptors see each request before the AppLocale and User-Token headers
        // exist.
        builder.addInterceptor(localeInterceptor());
        builder.addInterceptor(userTokenInterceptor(settings));

        return builder.build();
    }

    private Interceptor localeInterceptor() {
        return LocaleInterceptor.getInstance();
    }

    /**
     * The language is read from Locale.getDefault() on every request, so a locale change applies
     * without rebuilding the client. addHeader appends, so a request that already carries
     * AppLocale ends up with two values.
     */
    static Response interceptLocale(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .addHeader("AppLocale", Locale.getDefault().getLanguage())
                .build());
    }

    private Interceptor userTokenInterceptor(AppPreferences settings) {
        return UserTokenInterceptor.create(settings);
    }

    public OkHttpClient buildVersionedClient(
            List<Interceptor> networkInterceptors,
            List<Interceptor> applicationInterceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        for (Interceptor interceptor : networkInterceptors) {
            builder.addInterceptor(interceptor);
        }
        for (Interceptor interceptor : applicationInterceptors) {
            builder.addNetworkInterceptor(interceptor);
        }
        builder.addInterceptor(VersionInterceptor.getInstance());

        return builder.build();
    }

    // Appends the API version as a query parameter, keeping method and body
    static Response interceptVersion(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // addQueryParameter appends even when v is already present: a query a=1 becomes a=1&v=5.8,
        // and a=1&v=2 gets a second v.
        HttpUrl url = request.url().newBuilder()
                .addQueryParameter("v", "5.8").build();

        return chain.proceed(request.newBuilder().url(url).method(request.method(), request.body()).build());
    }

    public OkHttpClient buildLongTimeoutClient(
            List<Interceptor> networkInterceptors,
            List<Interceptor> applicationInterceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        for (Interceptor interceptor : networkInterceptors) {
            builder.addInterceptor(interceptor);
        }
        for (Interceptor interceptor : applicationInterceptors) {
            builder.addNetworkInterceptor(interceptor);
        }

        // Only the read and connect timeouts change, to 30 seconds each; the write timeout keeps
        // the OkHttp default. No locale, token or version interceptor is added.
        return builder
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    static Response interceptUserToken(AppPreferences settings, Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The token is read per request, so a login or logout takes effect on the next call; with
        // no token the request passes through unchanged.
        if (settings.getUserToken() != null) {
            request = request.newBuilder()
                    .addHeader("User-Token", settings.getUserToken())
                    .build();
        }
        return chain.proceed(request);
    }
}
