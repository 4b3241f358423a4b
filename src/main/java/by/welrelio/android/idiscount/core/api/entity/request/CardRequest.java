/*
 * Request body naming one card, sent under the key "card_id".
 */
package by.welrelio.android.idiscount.core.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class CardRequest {
    @SerializedName(value = "card_id")
    long id;

    public CardRequest(long id) {
        this.id = id;
    }

}
