// Stand-in for the VK SDK's VKAccessToken (not served here); the current token lives in memory.
package com.vk.sdk;

public class VKAccessToken {

    private static volatile VKAccessToken current;

    public String accessToken;
    public String userId;
    public String email;

    VKAccessToken() {
    }

    public static VKAccessToken currentToken() {
        return current;
    }

    static void replaceToken(VKAccessToken token) {
        current = token;
    }
}
