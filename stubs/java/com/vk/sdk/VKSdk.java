// Stand-in for the VK SDK (not served here): no VK UI exists. login records the scope and starts, for result
// with the SDK's authorization request code (10485), an intent for the action com.vk.sdk.LOGIN that nothing
// handles; the activity then passes its result to onActivityResult: RESULT_OK makes a generated token current
// ("vk-" + random UUID, a numeric user id, e-mail user@example.com when "email" was in the scope) and hands it to
// onResult; any other result calls onError with VK_CANCELED.
package com.vk.sdk;

import android.app.Activity;
import android.content.Intent;

import com.vk.sdk.api.VKError;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class VKSdk {

    static final int AUTHORIZATION_REQUEST_CODE = 10485;

    private static volatile List<String> requestedScope = Collections.emptyList();

    public static void login(Activity activity, String... scope) {
        requestedScope = Arrays.asList(scope);
        activity.startActivityForResult(new Intent("com.vk.sdk.LOGIN"), AUTHORIZATION_REQUEST_CODE);
    }

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data, VKCallback<VKAccessToken> vkCallback) {
        if (requestCode != AUTHORIZATION_REQUEST_CODE) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            VKAccessToken token = new VKAccessToken();
            token.accessToken = "vk-" + UUID.randomUUID();
            token.userId = String.valueOf(Math.abs(UUID.randomUUID().getLeastSignificantBits() % 1000000000L));
            token.email = requestedScope.contains("email") ? "user@example.com" : null;
            VKAccessToken.replaceToken(token);
            vkCallback.onResult(token);
        } else {
            vkCallback.onError(new VKError(VKError.VK_CANCELED));
        }
        return true;
    }
}
