/*
 * Raw Callable adapter that lets Single.fromCallable call GcmTokenSource.fetchToken when the token
 * Single is subscribed.
 */
package by.welrelio.android.idiscount.repository.datasource.auth;

import java.io.IOException;
import java.util.concurrent.Callable;

final class TokenFetcher implements Callable {

    private final GcmTokenSource source;

    private TokenFetcher(GcmTokenSource source) {
        this.source = source;
    }

    public static Callable create(GcmTokenSource source) {
        return new TokenFetcher(source);
    }

    @Override
    public Object call() throws IOException {
        return source.fetchToken();
    }

}
