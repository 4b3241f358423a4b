/*
 * Request body that cancels a checkout, sending the id under the JSON key "purchase_id".
 */
package by.welrelio.android.idiscount.core.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class CancelCheckoutRequest {

    @SerializedName(value = "purchase_id")
    private long checkoutId;

    public CancelCheckoutRequest(long checkoutId) {
        this.checkoutId = checkoutId;
    }

}
