/*
 * Holds message lists for the token and platform fields, set by the constructor in that order; it
 * does not extend BaseResponse.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegisterDeviceResponseError {

    @SerializedName("token")
    private List<String> token;

    @SerializedName("platform")
    private List<String> platform;

    public RegisterDeviceResponseError(List<String> token, List<String> platform) {
        this.token = token;
        this.platform = platform;
    }

    public List<String> getToken() {
        return token;
    }

    public List<String> getPlatform() {
        return platform;
    }

    /**
     * Prints platform before token, the reverse of the constructor's argument order.
     */
    @Override
    public String toString() {
        return "RegisterDeviceResponseError{" +
                "platform=" + platform +
                ", token=" + token +
                '}';
    }
}
