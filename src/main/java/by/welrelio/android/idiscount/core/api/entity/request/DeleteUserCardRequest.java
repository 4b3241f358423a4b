/*
 * Request body naming the user card to delete, sent under "id". It also implements Serializable,
 * so an instance can go through Java serialization.
 */
package by.welrelio.android.idiscount.core.api.entity.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeleteUserCardRequest implements Serializable{
    @SerializedName(value = "id")
    private int usercardId;

    public DeleteUserCardRequest(int usercardId) {
        this.usercardId = usercardId;
    }
}
