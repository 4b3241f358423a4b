/*
 * OkHttp interceptor bound to one AppPreferences instance; it forwards each request to
 * HttpClientModule.interceptUserToken, which adds a User-Token header when a token is stored. A
 * new instance is made per built client, and the token is read at request time.
 */
package by.welrelio.android.idiscount.core.network;

import okhttp3.Response;
import okhttp3.Interceptor;

import by.welrelio.android.idiscount.core.prefs.AppPreferences;

import java.io.IOException;

final class UserTokenInterceptor implements Interceptor {

    private final AppPreferences settings;

    private UserTokenInterceptor(AppPreferences settings) {
        this.settings = settings;
    }

    public static Interceptor create(AppPreferences settings) {
        return new UserTokenInterceptor(settings);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return HttpClientModule.interceptUserToken(settings, chain);
    }
}
