/*
 * Paging request for business cards; the constructor always replaces the default offset of 0.
 */
package by.welrelio.android.idiscount.core.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class BusinessCardsRequest {
    @SerializedName(value = "offset")
    int offset = 0;

    public BusinessCardsRequest(int offset) {
        this.offset = offset;
    }

}
