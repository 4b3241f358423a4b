/*
 * Gets a push registration token from Google's InstanceID using the sender id stored in app
 * resources, and exposes it as a lazy Single.
 */
package by.welrelio.android.idiscount.repository.datasource.auth;

import android.content.Context;

import by.welrelio.android.idiscount.r.R;

import com.google.android.gms.iid.InstanceID;

import rx.Single;

import java.io.IOException;

public class GcmTokenSource {

    private final Context context;

    public GcmTokenSource(Context context) {
        this.context = context;
    }

    /**
     * This is a blocking network call that runs on whatever thread subscribes to the Single; an
     * IOException is thrown to the caller.
     */
    final String fetchToken() throws IOException {
        return InstanceID.getInstance(context).getToken(context.getString(R.string.gcm_sender_id), "GCM", null);
    }

    public Single<String> observeToken() {
        // The fetch is deferred until subscription, and an IOException from fetchToken becomes the
        // Single's error signal.
        return Single.fromCallable(TokenFetcher.create(this));
    }

}
