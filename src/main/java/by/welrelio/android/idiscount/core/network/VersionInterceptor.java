package by.welrelio.android.idiscount.core.network;

import c.ab;
import c.t;

import java.io.IOException;

final class VersionInterceptor implements t {

    private static final VersionInterceptor instance = new VersionInterceptor();

    private VersionInterceptor() {}

    public static t getInstance() {
        return instance;
    }

    @Override
    public ab a(a_2 chain) throws IOException {
        return HttpClientModule.interceptVersion(chain);
    }
}
