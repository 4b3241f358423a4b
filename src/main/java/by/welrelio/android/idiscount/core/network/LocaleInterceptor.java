package by.welrelio.android.idiscount.core.network;

import c.ab;
import c.t;

import java.io.IOException;

final class LocaleInterceptor implements t {

    private static final LocaleInterceptor instance = new LocaleInterceptor();

    private LocaleInterceptor() {}

    public static t getInstance() {
        return instance;
    }

    @Override
    public ab a(a_2 chain) throws IOException {
        return HttpClientModule.interceptLocale(chain);
    }
}
