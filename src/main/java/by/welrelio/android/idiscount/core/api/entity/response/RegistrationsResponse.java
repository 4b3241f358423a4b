/*
 * Wraps a RegistrationsResponseError under key errors, supplied through the constructor and read
 * back by getErrors.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import com.google.gson.annotations.SerializedName;

public class RegistrationsResponse extends BaseResponse {

    @SerializedName("errors")
    private RegistrationsResponseError errors;

    public RegistrationsResponse(RegistrationsResponseError errors) {
        this.errors = errors;
    }

    public RegistrationsResponseError getErrors() {
        return errors;
    }
}
