// Stand-in for Google Play services' Auth (Google Sign-In; not served here): no sign-in UI exists, so
// getSignInIntent returns an intent for the action com.google.android.gms.auth.GOOGLE_SIGN_IN that nothing
// handles, and getSignInResultFromIntent(data) is a success for any non-null result intent: the account takes
// the String extras "idToken", "serverAuthCode" and "email" when the launcher put them, else generated tokens and
// user@example.com. A null result intent (e.g. cancelled with no data) is a failure.
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.UUID;

public final class Auth {

    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API");

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi() {
        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            if (data == null) {
                return new GoogleSignInResult(null);
            }
            return new GoogleSignInResult(new GoogleSignInAccount(
                    extra(data, "idToken", "google-" + UUID.randomUUID()),
                    extra(data, "serverAuthCode", "google-code-" + UUID.randomUUID()),
                    extra(data, "email", "user@example.com")));
        }

        private String extra(Intent data, String key, String fallback) {
            String value = data.getStringExtra(key);
            return value != null ? value : fallback;
        }
    };
}
