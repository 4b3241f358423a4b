/*
 * Reports a card id, a numeric type and whether the card already exists. TYPE_BUSINESS_CARD, 20,
 * names the type value for business cards.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import com.google.a.a.c_2;

public class DynamicLinkResponse extends BaseResponse {

    public static final int TYPE_BUSINESS_CARD = 20;

    @c_2(a = "card_id")
    private long id;

    @c_2(a = "type")
    private int type;

    @c_2(a = "is_exists")
    private boolean isAlreadyExists;


    public int getType() {
        return type;
    }

    public long getId() {
        return id;
    }

    public boolean isAlreadyExists() {
        return isAlreadyExists;
    }
}
