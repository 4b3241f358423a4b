/*
 * Wraps a single BusinessCard under key entity and exposes it only through a getter; status
 * handling comes from BaseResponse.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import by.welrelio.android.idiscount.core.api.entity.BusinessCard;

import com.google.a.a.c_2;

public class BusinessCardResponse extends BaseResponse {

    @c_2(a = "entity")
    private BusinessCard businessCard;

    public BusinessCard getBusinessCard() {
        return businessCard;
    }
}
