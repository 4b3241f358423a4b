/*
 * Server reply that lists discounts with a total count. It inherits the isOk and isError status
 * checks from BaseResponse.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import by.welrelio.android.idiscount.core.api.entity.Discount;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiscountsResponse extends BaseResponse {

    @SerializedName("discounts")
    List<Discount> discounts;

    /**
     * Primitive, so a missing total reads as 0 rather than null.
     */
    @SerializedName("total")
    int total;

    public List<Discount> getDiscounts() {
        return discounts;
    }

    public int getTotal() {
        return total;
    }
}
