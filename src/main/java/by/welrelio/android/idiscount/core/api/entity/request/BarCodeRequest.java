/*
 * Request body sending a scanned code with an optional location. It is set once through the
 * constructor and has no setters.
 */
package by.welrelio.android.idiscount.core.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class BarCodeRequest {

    @SerializedName(value = "code")
    private String code;

    /**
     * The coordinates are boxed so a caller without a location can pass null, which Gson omits
     * from the JSON unless serializeNulls is set.
     */
    @SerializedName(value = "latitude")
    private Double latitude;

    @SerializedName(value = "longitude")
    private Double longitude;

    public BarCodeRequest(String code, Double latitude, Double longitude) {
        this.code = code;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        // This is debug text only; the JSON body comes from the SerializedName keys, not from this
        // string.
        return "BarcodeRequest{" +
                "code='" + code + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }
}
