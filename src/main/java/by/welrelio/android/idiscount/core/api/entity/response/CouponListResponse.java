/*
 * Holds a list of Coupon entities under key entities plus a count under key total. Total is a
 * boxed Integer, so it may be null, and both fields are package-private.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import by.welrelio.android.idiscount.core.api.entity.Coupon;

import com.google.a.a.c_2;

import java.util.List;

public class CouponListResponse extends BaseResponse {

    @c_2(a = "entities")
    List<Coupon> coupons;

    @c_2(a = "total")
    Integer total;

    public List<Coupon> getCoupons() {
        return coupons;
    }

    public Integer getTotal() {
        return total;
    }
}
