package by.welrelio.android.idiscount.core.network;

import c.ab;
import c.t;

import by.welrelio.android.idiscount.core.prefs.AppPreferences;

import java.io.IOException;

final class UserTokenInterceptor implements t {

    private final AppPreferences settings;

    private UserTokenInterceptor(AppPreferences settings) {
        this.settings = settings;
    }

    public static t create(AppPreferences settings) {
        return new UserTokenInterceptor(settings);
    }

    @Override
    public ab a(a_2 chain) throws IOException {
        return HttpClientModule.interceptUserToken(settings, chain);
    }
}
