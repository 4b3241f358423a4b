/*
 * Holds the outcome of a login: a token, a role string and a Profile with the email. isRoleClient
 * and isInvalidLoginOrPassword turn the role and the inherited message into yes/no answers.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import com.google.gson.annotations.SerializedName;

public class LoginResponse extends BaseResponse {

    private static final String MESSAGE_INCORRECT_LOGIN_OR_PASSWORD = "Incorrect login or password";

    public static final String ROLE_CLIENT = "client";

    @SerializedName("token")
    private String token;

    @SerializedName("profile")
    private Profile profile;

    @SerializedName("role")
    private String role;


    public LoginResponse(String token, String role, Profile profile) {
        this.role = role;
        this.token = token;
        this.profile = profile;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String getStatus() {
        return status;
    }

    public Profile getProfile() {
        return profile;
    }

    public String getRole() {
        return role;
    }

    /**
     * Calling equalsIgnoreCase on the constant means a null role gives false, and Client or CLIENT
     * both count as client.
     */
    public boolean isRoleClient() {
        return ROLE_CLIENT.equalsIgnoreCase(role);
    }

    /**
     * Unlike isRoleClient, this calls equals on message, so message must be non-null; the match is
     * exact and case-sensitive.
     */
    public boolean isInvalidLoginOrPassword() {
        return message.equals(MESSAGE_INCORRECT_LOGIN_OR_PASSWORD);
    }

    public static class Profile {

        @SerializedName("email")
        private String email;

        public Profile(String email) {
            this.email = email;
        }

        public String getEmail() {
            return email;
        }
    }
}
