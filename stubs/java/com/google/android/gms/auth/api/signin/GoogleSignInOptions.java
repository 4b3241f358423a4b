// Stand-in for Google Sign-In's GoogleSignInOptions (not served here); the stand-in sign-in ignores the options.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Api;

public class GoogleSignInOptions implements Api.ApiOptions.Optional {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    public static final class Builder {

        public Builder(GoogleSignInOptions googleSignInOptions) {
        }

        public Builder requestIdToken(String serverClientId) {
            return this;
        }

        public Builder requestServerAuthCode(String serverClientId) {
            return this;
        }

        public Builder requestEmail() {
            return this;
        }

        /**
         * Unlike the library's builder, the requested token, auth code and e-mail are dropped
         * here.
         */
        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
