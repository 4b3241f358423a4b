/*
 * Gson request body that carries a login and a password under those keys. Both are set once in the
 * constructor and have no getters.
 */
package by.welrelio.android.idiscount.core.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class AuthorizationRequest {

    @SerializedName(value = "login")
    private String login;
    @SerializedName(value = "password")
    private String password;

    public AuthorizationRequest(String login, String password) {
        this.login = login;
        this.password = password;
    }
}
