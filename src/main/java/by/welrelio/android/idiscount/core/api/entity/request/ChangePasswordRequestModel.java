/*
 * Request body for a password change, carrying the new password as "new_password" and the current
 * one as "current_password".
 */
package by.welrelio.android.idiscount.core.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordRequestModel {

    @SerializedName(value = "new_password")
    private String password;
    @SerializedName(value = "current_password")
    private String currentPassword;

    /**
     * The new password comes first, then the current one; swapping the arguments sends each under
     * the other key.
     */
    public ChangePasswordRequestModel(String password, String currentPassword) {
        this.password = password;
        this.currentPassword = currentPassword;
    }
}
