package by.welrelio.android.idiscount.core.network;

import c.t;
import c.w;

import java.util.List;

public final class VersionedClientProvider implements a.a.b_2 {
    private final HttpClientModule module;
    private final javax.a.a_2<List<t>> networkInterceptorsProvider;
    private final javax.a.a_2<List<t>> applicationInterceptorsProvider;

    @Override
    public Object b() {
        return provideClient();
    }

    public VersionedClientProvider(
            HttpClientModule module,
            javax.a.a_2<List<t>> networkInterceptorsProvider,
            javax.a.a_2<List<t>> applicationInterceptorsProvider) {
        assert module != null;
        this.module = module;
        assert networkInterceptorsProvider != null;
        this.networkInterceptorsProvider = networkInterceptorsProvider;
        assert applicationInterceptorsProvider != null;
        this.applicationInterceptorsProvider = applicationInterceptorsProvider;
    }

    public w provideClient() {
        return a.a.c_2.a(module.buildVersionedClient(networkInterceptorsProvider.b(), applicationInterceptorsProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static a.a.b_2<w> create(
            HttpClientModule module,
            javax.a.a_2<List<t>> networkInterceptorsProvider,
            javax.a.a_2<List<t>> applicationInterceptorsProvider) {
        return new VersionedClientProvider(module, networkInterceptorsProvider, applicationInterceptorsProvider);
    }
}
