/*
 * Server reply that lists the user's discounts with a total, inheriting the status checks from
 * BaseResponse.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import by.welrelio.android.idiscount.core.api.entity.UserDiscount;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserDiscountsResponse extends BaseResponse {

    @SerializedName("discounts")
    List<UserDiscount> discounts;

    /**
     * Primitive, so a missing total reads as 0 rather than null.
     */
    @SerializedName("total")
    int total;

    public List<UserDiscount> getDiscounts() {
        return discounts;
    }

    public int getTotal() {
        return total;
    }
}
