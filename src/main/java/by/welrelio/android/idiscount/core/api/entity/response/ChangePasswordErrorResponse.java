/*
 * Holds per-field message lists for a password change, one for the current password and one for
 * the new one. Both are set through the constructor and returned as given.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChangePasswordErrorResponse {

    @SerializedName("current_password")
    private List<String> currentPassword;

    @SerializedName("new_password")
    private List<String> newPassword;

    public ChangePasswordErrorResponse(List<String> currentPassword, List<String> newPassword) {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
    }

    public List<String> getCurrentPassword() {
        return currentPassword;
    }

    public List<String> getNewPassword() {
        return newPassword;
    }
}
