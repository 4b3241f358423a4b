/*
 * Gson request body for creating an account from name, surname, email, password and phone, each
 * written under its own key.
 */
package by.welrelio.android.idiscount.core.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class RegistrationRequest {

    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "surname")
    private String surname;
    @SerializedName(value = "email")
    private String email;
    @SerializedName(value = "password")
    private String password;
    @SerializedName(value = "phone")
    private String phone;

    /**
     * Arguments are stored without checks, and under Gson defaults any null field is omitted from
     * the JSON, so validate inputs before constructing.
     */
    public RegistrationRequest(String name, String surname, String email, String password, String phone) {
        this.name = name;
        this.surname = surname;
        this.email = email;
        this.password = password;
        this.phone = phone;
    }
}
