/*
 * Request body sending a deep-link value under "key". The field is final, so it cannot change
 * after construction.
 */
package by.welrelio.android.idiscount.core.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class LoginDeepLink {

    @SerializedName(value = "key")
    private final String deepLink;

    public LoginDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }
}
