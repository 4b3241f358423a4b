/*
 * Request body for profile edits, set once through the constructor.
 */
package by.welrelio.android.idiscount.core.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class EditProfileRequestModel {

    /**
     * Fields without SerializedName use their own names as JSON keys: name, email, image, phone
     * and gender.
     */
    private String name;

    private String email;
    private String image;
    private String phone;
    private Integer gender;
    @SerializedName(value = "birth_date")
    private String birthDate;
    @SerializedName(value = "surname")
    private String lastname;

    /**
     * The parameter order differs from the field order. lastname comes second and is sent as
     * "surname", and gender comes last.
     */
    public EditProfileRequestModel(String name, String lastname, String email, String image,
                                   String phone, String birthDate, Integer gender) {
        this.name = name;
        this.email = email;
        this.image = image;
        this.phone = phone;
        this.gender = gender;
        this.birthDate = birthDate;
        this.lastname = lastname;
    }
}
