/*
 * Wraps a single Coupon under key entity, returned unchanged by getCoupon; status comes from
 * BaseResponse.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import by.welrelio.android.idiscount.core.api.entity.Coupon;

import com.google.gson.annotations.SerializedName;

public class CouponResponse extends BaseResponse {

    @SerializedName("entity")
    private Coupon coupon;

    public Coupon getCoupon() {
        return coupon;
    }
}
