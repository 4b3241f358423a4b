package by.welrelio.android.idiscount.core.network;

import c.t;

import java.util.List;

public final class ApplicationInterceptorsProvider implements a.a.b_2 {
    private final InterceptorDefaults defaults;

    @Override
    public Object b() {
        return provideApplicationInterceptors();
    }

    public ApplicationInterceptorsProvider(InterceptorDefaults defaults) {
        assert defaults != null;
        this.defaults = defaults;
    }

    public List<t> provideApplicationInterceptors() {
        return a.a.c_2.a(defaults.applicationInterceptors(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static a.a.b_2<List<t>> create(InterceptorDefaults defaults) {
        return new ApplicationInterceptorsProvider(defaults);
    }
}
