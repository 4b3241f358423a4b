/*
 * Carries one UserDiscount card and overrides getStatus to return the inherited status field;
 * toString prints the card and status.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import by.welrelio.android.idiscount.core.api.entity.UserDiscount;

import com.google.gson.annotations.SerializedName;

public class UserDiscountResponse extends BaseResponse {

    /**
     * This uses UserDiscount, not the Discount type held by DiscountResponse.
     */
    @SerializedName("card")
    private UserDiscount card;

    @Override
    public String getStatus() {
        return status;
    }

    public UserDiscount getCard() {
        return card;
    }

    @Override
    public String toString() {
        return "DiscountResponse{" +
                ", card=" + card +
                ", status='" + status + '\'' +
                '}';
    }
}
