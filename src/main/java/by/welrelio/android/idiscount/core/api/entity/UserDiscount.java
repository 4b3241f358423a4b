/*
 * Gson model of a card held by the user, with its id, name, code, contact details and two strings
 * under "cover" and "turnover". The class has getters but no setters, so its values are fixed once
 * Gson has parsed them.
 */
package by.welrelio.android.idiscount.core.api.entity;

import com.google.gson.annotations.SerializedName;

public class UserDiscount {

    /**
     * This is a primitive, so it is 0 when the response has no "id".
     */
    @SerializedName(value = "id")
    private long id;
    @SerializedName(value = "turnover")
    private String turnover;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "code")
    private String code;
    @SerializedName(value = "address")
    private String address;
    @SerializedName(value = "url")
    private String url;
    @SerializedName(value = "phone")
    private String phone;
    @SerializedName(value = "cover")
    private String cover;
    @SerializedName(value = "email")
    private String email;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getAddress() {
        return address;
    }

    public String getUrl() {
        return url;
    }

    public String getPhone() {
        return phone;
    }

    public String getCover() {
        return cover;
    }

    public String getTurnover() {
        return turnover;
    }

    public String getEmail() {
        return email;
    }
}
