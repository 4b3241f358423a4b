/*
 * Request body naming one company by its id.
 */
package by.welrelio.android.idiscount.core.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class CompanyRequest {
    @SerializedName(value = "id")
    long id;

    public CompanyRequest(long id) {
        this.id = id;
    }
}
