/*
 * Request body for restoring an account, carrying an email and a phone plus the fixed app tag.
 * Either value may be null, which Gson omits by default.
 */
package by.welrelio.android.idiscount.core.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class RestoreRequest {

    @SerializedName(value = "app")
    private String app = "idiscount_client";
    @SerializedName(value = "email")
    private String email;
    @SerializedName(value = "phone")
    private String phone;

    public RestoreRequest(String email, String phone) {
        this.email = email;
        this.phone = phone;
    }
}
