/*
 * Holds a card id under key card_id, set by the constructor and read back; it does not extend
 * BaseResponse.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import com.google.a.a.c_2;

public class CardErrorResponse {

    @c_2(a = "card_id")
    long id;

    public CardErrorResponse(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
