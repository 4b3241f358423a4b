/*
 * Request body sending a link key under the JSON key "key".
 */
package by.welrelio.android.idiscount.core.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class DynamicLinkRequest {

    @SerializedName(value = "key")
    private String key;

    public DynamicLinkRequest(String key) {
        this.key = key;
    }

}
