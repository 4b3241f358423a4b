package by.welrelio.android.idiscount.core.network;

import c.ab;
import c.s;
import c.t;
import c.w;
import c.z;

import by.welrelio.android.idiscount.core.prefs.AppPreferences;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class HttpClientModule {

    public w buildClient(
            List<t> networkInterceptors,
            List<t> applicationInterceptors,
            AppPreferences settings) {
        w.a_2 builder = new w.a_2();
        for (t interceptor : networkInterceptors) {
            builder.a(interceptor);
        }
        for (t interceptor : applicationInterceptors) {
            builder.b(interceptor);
        }
        builder.a(localeInterceptor());
        builder.a(userTokenInterceptor(settings));

        return builder.a();
    }

    private t localeInterceptor() {
        return LocaleInterceptor.getInstance();
    }

    static ab interceptLocale(t.a_2 chain) throws IOException {
        return chain.a(chain.a().e()
                .b("AppLocale", Locale.getDefault().getLanguage())
                .a());
    }

    private t userTokenInterceptor(AppPreferences settings) {
        return UserTokenInterceptor.create(settings);
    }

    public w buildVersionedClient(
            List<t> networkInterceptors,
            List<t> applicationInterceptors) {
        w.a_2 builder = new w.a_2();
        for (t interceptor : networkInterceptors) {
            builder.a(interceptor);
        }
        for (t interceptor : applicationInterceptors) {
            builder.b(interceptor);
        }
        builder.a(VersionInterceptor.getInstance());

        return builder.a();
    }

    // Appends the API version as a query parameter, keeping method and body
    static ab interceptVersion(t.a_2 chain) throws IOException {
        z request = chain.a();
        s url = request.a().o()
                .a("v", "5.8").c();

        return chain.a(request.e().a(url).a(request.b(), request.d()).a());
    }

    public w buildLongTimeoutClient(
            List<t> networkInterceptors,
            List<t> applicationInterceptors) {
        w.a_2 builder = new w.a_2();
        for (t interceptor : networkInterceptors) {
            builder.a(interceptor);
        }
        for (t interceptor : applicationInterceptors) {
            builder.b(interceptor);
        }

        return builder
                .b(30, TimeUnit.SECONDS)
                .a(30, TimeUnit.SECONDS)
                .a();
    }

    static ab interceptUserToken(AppPreferences settings, t.a_2 chain) throws IOException {
        z request = chain.a();
        if (settings.getUserToken() != null) {
            request = request.e()
                    .b("User-Token", settings.getUserToken())
                    .a();
        }
        return chain.a(request);
    }
}
