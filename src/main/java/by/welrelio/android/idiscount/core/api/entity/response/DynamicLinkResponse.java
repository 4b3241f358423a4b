/*
 * Reports a card id, a numeric type and whether the card already exists. TYPE_BUSINESS_CARD, 20,
 * names the type value for business cards.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import com.google.gson.annotations.SerializedName;

public class DynamicLinkResponse extends BaseResponse {

    public static final int TYPE_BUSINESS_CARD = 20;

    @SerializedName("card_id")
    private long id;

    @SerializedName("type")
    private int type;

    @SerializedName("is_exists")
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
