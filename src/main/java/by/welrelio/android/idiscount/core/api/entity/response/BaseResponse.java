/*
 * Base for server replies that carry a status string and a message; subclasses add their own
 * payload fields.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    public static final String STATUS_OK = "ok";
    public static final String STATUS_ERROR = "error";

    @SerializedName("status")
    protected String status;

    @SerializedName("message")
    protected String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The constant comes first in equals, so a missing status returns false instead of throwing. A
     * status that is neither ok nor error makes both checks false.
     */
    public boolean isOk() {
        return STATUS_OK.equals(getStatus());
    }

    public boolean isError() {
        return STATUS_ERROR.equals(getStatus());
    }
}
