/*
 * Pairs the inherited status with a RegisterDeviceResponseError holding token and platform
 * messages. The constructor sets both, and getStatus returns the inherited field directly.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import com.google.gson.annotations.SerializedName;

public class RegisterDeviceResponse extends BaseResponse {


    @SerializedName("errors")
    private RegisterDeviceResponseError errors;

    public RegisterDeviceResponse(String status, RegisterDeviceResponseError errors) {
        this.status = status;
        this.errors = errors;
    }

    @Override
    public String getStatus() {
        return status;
    }

    public RegisterDeviceResponseError getErrors() {
        return errors;
    }

    /**
     * Null errors print as null; otherwise the nested error's own toString is used.
     */
    @Override
    public String toString() {
        return "RegisterDeviceResponse{" +
                "status='" + status + '\'' +
                ", errors=" + errors +
                '}';
    }
}
