/*
 * Carries one Discount card plus a CardErrorResponse under key errors, which holds a card id.
 * toString prints errors, card and the inherited status.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import by.welrelio.android.idiscount.core.api.entity.Discount;

import com.google.gson.annotations.SerializedName;

public class DiscountResponse extends BaseResponse {

    @SerializedName("errors")
    private CardErrorResponse errors;

    @SerializedName("card")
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
