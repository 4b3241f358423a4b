/*
 * Holds a list of Coupon entities under key entities plus a count under key total. Total is a
 * boxed Integer, so it may be null, and both fields are package-private.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import by.welrelio.android.idiscount.core.api.entity.Coupon;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CouponListResponse extends BaseResponse {

    @SerializedName("entities")
    List<Coupon> coupons;

    @SerializedName("total")
    Integer total;

    public List<Coupon> getCoupons() {
        return coupons;
    }

    public Integer getTotal() {
        return total;
    }
}
