/*
 * Server reply that lists business cards under entities with a total count. Status and message
 * come from BaseResponse.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import by.welrelio.android.idiscount.core.api.entity.BusinessCard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BusinessCardsResponse extends BaseResponse {

    @SerializedName("entities")
    List<BusinessCard> entities;

    /**
     * Primitive, so a missing total reads as 0, and null entities comes back as null.
     */
    @SerializedName("total")
    int total;

    public List<BusinessCard> getEntities() {
        return entities;
    }

    public int getTotal() {
        return total;
    }
}
