/*
 * Request body for saving a user card: its name, code, two images as base64 text, contact details
 * and id.
 */
package by.welrelio.android.idiscount.core.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class UserCardRequest {

    @SerializedName(value = "name")
    private String name;
    /**
     * The field names differ from the keys: barcode goes out as "code", base64 as "cover" and
     * base64Second as "turnover".
     */
    @SerializedName(value = "code")
    private String barcode;
    @SerializedName(value = "cover")
    private String base64;
    @SerializedName(value = "turnover")
    private String base64Second;
    @SerializedName(value = "email")
    private String email;
    @SerializedName(value = "phone")
    private String phone;
    @SerializedName(value = "address")
    private String address;
    @SerializedName(value = "id")
    private Long id;

    /**
     * The parameter order differs from the field order: barcode comes first, name fifth, and phone
     * last after id.
     */
    public UserCardRequest(String barcode, String base64, String base64Second, String email,
                           String name, String address, Long id, String phone) {
        this.barcode = barcode;
        this.base64 = base64;
        this.base64Second = base64Second;
        this.email = email;
        this.name = name;
        this.phone = phone;
        this.address = address;
        this.id = id;
    }



}
