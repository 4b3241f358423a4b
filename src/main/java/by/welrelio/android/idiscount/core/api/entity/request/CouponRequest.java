/*
 * Request body naming one coupon. The boxed id may be null, which Gson omits by default.
 */
package by.welrelio.android.idiscount.core.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class CouponRequest {

    @SerializedName(value = "id")
    private Long id;

    public CouponRequest(Long id) {
        this.id = id;
    }

}
