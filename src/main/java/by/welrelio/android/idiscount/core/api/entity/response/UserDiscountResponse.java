/*
 * Carries one UserDiscount card and overrides getStatus to return the inherited status field;
 * toString prints the card and status.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import by.welrelio.android.idiscount.core.api.entity.UserDiscount;

import com.google.a.a.c_2;

public class UserDiscountResponse extends BaseResponse {

    /**
     * This uses UserDiscount, not the Discount type held by DiscountResponse.
     */
    @c_2(a = "card")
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
