/*
 * Request body naming one club card by its id.
 */
package by.welrelio.android.idiscount.core.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class ClubCardRequest {

    @SerializedName(value = "id")
    private long id;

    public ClubCardRequest(long id) {
        this.id = id;
    }

}
