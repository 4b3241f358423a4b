/*
 * Request body naming a single business card by its id.
 */
package by.welrelio.android.idiscount.core.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class BusinessCardRequest {

    /**
     * This is a primitive int, so the id is always sent and never omitted.
     */
    @SerializedName(value = "id")
    private int id;

    public BusinessCardRequest(int id) {
        this.id = id;
    }
}
