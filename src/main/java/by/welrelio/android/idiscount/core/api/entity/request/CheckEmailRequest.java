/*
 * Request body that checks an email address, always tagged with a fixed app identifier.
 */
package by.welrelio.android.idiscount.core.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class CheckEmailRequest {

    /**
     * This is a fixed value with no setter, so every instance sends the same "app".
     */
    @SerializedName(value = "app")
    private String app = "idiscount_client";
    @SerializedName(value = "email")
    private String email;

    public CheckEmailRequest(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
