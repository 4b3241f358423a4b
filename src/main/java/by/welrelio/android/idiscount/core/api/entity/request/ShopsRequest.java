/*
 * Request body with a single boxed id for the shops call; a null id is left out by Gson by
 * default.
 */
package by.welrelio.android.idiscount.core.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class ShopsRequest {
    @SerializedName(value = "id")
    Long id;

    public ShopsRequest(Long id) {
        this.id = id;
    }
}
