/*
 * Extends BaseResponse with a token and per-field message lists for a password change.
 * isCurrentPasswordInvalid combines the inherited status checks with the first current-password
 * message.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChangePasswordResponse extends BaseResponse {

    private static final String INVALID_CURRENT_PASSWORD = "Invalid current password";

    @SerializedName("token")
    private String token;

    @SerializedName("current_password")
    private List<String> currentPassword;

    @SerializedName("new_password")
    private List<String> newPassword;

    public ChangePasswordResponse(List<String> currentPassword, List<String> newPassword, String token) {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.token = token;
    }

    @Override
    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    /**
     * True only when isOk() is false, isError() is true and the current-password list's first
     * entry exactly equals INVALID_CURRENT_PASSWORD; a null or empty list yields false before
     * get(0) is reached.
     */
    public boolean isCurrentPasswordInvalid() {
        if (!isOk() && isError() && currentPassword != null && !currentPassword.isEmpty())
            return currentPassword.get(0).equals(INVALID_CURRENT_PASSWORD);
        return false;
    }
}
