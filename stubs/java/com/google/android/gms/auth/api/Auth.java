// Stand-in for Google Play services' Auth (Google Sign-In; not served here): no sign-in UI exists, so
// getSignInIntent returns an intent for the action com.google.android.gms.auth.GOOGLE_SIGN_IN that nothing
// handles, and getSignInResultFromIntent(data) is a success only when the result intent carries the account that
// the sign-in screen (the launcher's result:ok, or a test) hands back: the String extra "email", with "idToken"
// and "serverAuthCode". A cancelled result, which carries no account, or a null intent is a failure.
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class Auth {

    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API");

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi() {
        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            if (data == null || data.getStringExtra("email") == null) {
                return new GoogleSignInResult(null);
            }
            return new GoogleSignInResult(new GoogleSignInAccount(data.getStringExtra("idToken"),
                    data.getStringExtra("serverAuthCode"), data.getStringExtra("email")));
        }
    };
}
