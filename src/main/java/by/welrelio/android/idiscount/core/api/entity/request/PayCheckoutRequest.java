/*
 * Request body that pays a checkout. It sends the checkout id as "purchase_id" together with the
 * chosen card id as "bank_card_id".
 */
package by.welrelio.android.idiscount.core.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class PayCheckoutRequest {

    @SerializedName(value = "purchase_id")
    private long checkoutId;
    @SerializedName(value = "bank_card_id")
    private long bankCardId;

    public PayCheckoutRequest(long checkoutId, long bankCardId) {
        this.checkoutId = checkoutId;
        this.bankCardId = bankCardId;
    }

}
