// Stand-in for the Facebook SDK's AccessToken (not served here); the current token lives in memory.
package com.facebook;

public final class AccessToken {

    private static volatile AccessToken current;

    private final String token;
    private final String userId;

    public AccessToken(String accessToken, String applicationId, String userId) {
        this.token = accessToken;
        this.userId = userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
