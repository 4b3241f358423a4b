/*
 * Wraps a single Coupon under key entity, returned unchanged by getCoupon; status comes from
 * BaseResponse.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import by.welrelio.android.idiscount.core.api.entity.Coupon;

import com.google.a.a.c_2;

public class CouponResponse extends BaseResponse {

    @c_2(a = "entity")
    private Coupon coupon;

    public Coupon getCoupon() {
        return coupon;
    }
}
