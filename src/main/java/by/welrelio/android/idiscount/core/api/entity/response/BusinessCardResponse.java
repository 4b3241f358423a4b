/*
 * Wraps a single BusinessCard under key entity and exposes it only through a getter; status
 * handling comes from BaseResponse.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import by.welrelio.android.idiscount.core.api.entity.BusinessCard;

import com.google.gson.annotations.SerializedName;

public class BusinessCardResponse extends BaseResponse {

    @SerializedName("entity")
    private BusinessCard businessCard;

    public BusinessCard getBusinessCard() {
        return businessCard;
    }
}
