// Stand-in for the Facebook SDK's LoginManager (not served here): no Facebook UI exists. logInWithReadPermissions
// records the permissions and starts, for result with the SDK's login request code 0xface, an intent for the
// action com.facebook.LOGIN that nothing handles; the activity then passes its result to the CallbackManager:
// RESULT_OK makes a generated token ("fb-" + random UUID) current and calls onSuccess, any other result onCancel.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class LoginManager {

    static final int LOGIN_REQUEST_CODE = 0xface;

    private static final LoginManager INSTANCE = new LoginManager();

    private volatile Set<String> requestedPermissions = Collections.emptySet();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                AccessToken token = new AccessToken("fb-" + UUID.randomUUID(), "stand-in",
                        String.valueOf(Math.abs(UUID.randomUUID().getLeastSignificantBits() % 1000000000L)));
                AccessToken.setCurrentAccessToken(token);
                callback.onSuccess(new LoginResult(token, requestedPermissions, Collections.emptySet()));
            } else {
                callback.onCancel();
            }
            return true;
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        requestedPermissions = new HashSet<>(permissions);
        activity.startActivityForResult(new Intent("com.facebook.LOGIN"), LOGIN_REQUEST_CODE);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
