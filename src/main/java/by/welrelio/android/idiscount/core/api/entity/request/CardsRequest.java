/*
 * Paging request for cards. The offset is boxed, so a caller can pass null, which Gson omits by
 * default.
 */
package by.welrelio.android.idiscount.core.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class CardsRequest {
    @SerializedName(value = "offset")
    Integer offset;

    public CardsRequest(Integer offset) {
        this.offset = offset;

    }

}
