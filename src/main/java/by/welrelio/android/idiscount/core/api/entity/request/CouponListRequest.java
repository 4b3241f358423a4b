/*
 * Paging request for the coupon list; the constructor always replaces the default offset of 0.
 */
package by.welrelio.android.idiscount.core.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class CouponListRequest {
    @SerializedName(value = "offset")
    int offset = 0;

    public CouponListRequest(int offset) {
        this.offset = offset;
    }

}
