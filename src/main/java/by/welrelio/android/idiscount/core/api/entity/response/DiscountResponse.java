/*
 * Carries one Discount card plus a CardErrorResponse under key errors, which holds a card id.
 * toString prints errors, card and the inherited status.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import by.welrelio.android.idiscount.core.api.entity.Discount;

import com.google.a.a.c_2;

public class DiscountResponse extends BaseResponse {

    @c_2(a = "errors")
    private CardErrorResponse errors;

    @c_2(a = "card")
    private Discount card;

    /**
     * Overrides getStatus to return the inherited status field directly.
     */
    @Override
    public String getStatus() {
        return status;
    }

    public Discount getCard() {
        return card;
    }

    public CardErrorResponse getErrors() {
        return errors;
    }

    @Override
    public String toString() {
        return "DiscountResponse{" +
                "errors=" + errors +
                ", card=" + card +
                ", status='" + status + '\'' +
                '}';
    }
}
