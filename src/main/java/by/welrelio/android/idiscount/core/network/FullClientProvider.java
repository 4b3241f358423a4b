package by.welrelio.android.idiscount.core.network;

import c.t;
import c.w;

import by.welrelio.android.idiscount.core.prefs.AppPreferences;

import java.util.List;

public final class FullClientProvider implements a.a.b_2 {
    private final HttpClientModule module;
    private final javax.a.a_2<List<t>> networkInterceptorsProvider;
    private final javax.a.a_2<List<t>> applicationInterceptorsProvider;
    private final javax.a.a_2<AppPreferences> sessionProvider;

    @Override
    public Object b() {
        return provideClient();
    }

    public FullClientProvider(
            HttpClientModule module,
            javax.a.a_2<List<t>> networkInterceptorsProvider,
            javax.a.a_2<List<t>> applicationInterceptorsProvider,
            javax.a.a_2<AppPreferences> sessionProvider) {
        assert module != null;
        this.module = module;
        assert networkInterceptorsProvider != null;
        this.networkInterceptorsProvider = networkInterceptorsProvider;
        assert applicationInterceptorsProvider != null;
        this.applicationInterceptorsProvider = applicationInterceptorsProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    public w provideClient() {
        return a.a.c_2.a(module.buildClient(networkInterceptorsProvider.b(),
                applicationInterceptorsProvider.b(),
                sessionProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static a.a.b_2<w> create(
            HttpClientModule module,
            javax.a.a_2<List<t>> networkInterceptorsProvider,
            javax.a.a_2<List<t>> applicationInterceptorsProvider,
            javax.a.a_2<AppPreferences> sessionProvider) {
        return new FullClientProvider(
        module, networkInterceptorsProvider, applicationInterceptorsProvider, sessionProvider);
    }
}
