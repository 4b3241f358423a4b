/*
 * Request body naming a checkout by its id.
 */
package by.welrelio.android.idiscount.core.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class CheckoutRequest {

    @SerializedName(value = "id")
    private long id;


    public CheckoutRequest(long id) {
        this.id = id;
    }

}
