/*
 * Request body with a single boxed id for the shop info call; a null id is left out by Gson by
 * default.
 */
package by.welrelio.android.idiscount.core.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class VkontakteShopInfoRequest {

    @SerializedName(value = "id")
    Long id;

    public VkontakteShopInfoRequest(Long id) {
        this.id = id;
    }
}
