/*
 * Request body that registers a device token under "token". The constructor always sets platform
 * to the fixed value "android".
 */
package by.welrelio.android.idiscount.core.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class RegisterDeviceRequestModel {

    @SerializedName(value = "token")
    private String regId;
    @SerializedName(value = "platform")
    private String platform;


    public RegisterDeviceRequestModel(String regId) {
        this.regId = regId;
        platform = "android";
    }

}
