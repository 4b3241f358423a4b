/*
 * Request body that checks a phone number, always tagged with a fixed app identifier.
 */
package by.welrelio.android.idiscount.core.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class CheckPhoneRequest {
    /**
     * This is a fixed value with no setter, so every instance sends the same "app".
     */
    @SerializedName(value = "app")
    private String app = "idiscount_client";
    @SerializedName(value = "phone")
    private String phone;

    public CheckPhoneRequest(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
