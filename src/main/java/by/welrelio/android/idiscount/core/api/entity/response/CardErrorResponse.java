/*
 * Holds a card id under key card_id, set by the constructor and read back; it does not extend
 * BaseResponse.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import com.google.gson.annotations.SerializedName;

public class CardErrorResponse {

    @SerializedName("card_id")
    long id;

    public CardErrorResponse(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
