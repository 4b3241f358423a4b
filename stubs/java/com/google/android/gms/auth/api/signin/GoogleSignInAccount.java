// Stand-in for Google Sign-In's GoogleSignInAccount (not served here).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private final String idToken;
    private final String serverAuthCode;
    private final String email;

    /**
     * Public here; the real class has no public constructor.
     */
    public GoogleSignInAccount(String idToken, String serverAuthCode, String email) {
        this.idToken = idToken;
        this.serverAuthCode = serverAuthCode;
        this.email = email;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }

    public String getEmail() {
        return email;
    }
}
