/*
 * Request body for registration with brand, legal name, email, country and currency codes, an
 * image, and lists of phones and addresses.
 */
package by.welrelio.android.idiscount.core.api.entity.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegistrationsRequestModel {

    @SerializedName(value = "app")
    private String app = "idiscount_client";
    /**
     * Fields without SerializedName go out under their own names, so legal_name keeps its
     * underscore in the JSON.
     */
    private String brand;
    private String legal_name;
    private String email;
    private int country;
    private int currency;
    private String image;
    private List<String> phones;
    private List<String> addresses;


    public RegistrationsRequestModel(String brand, String legal_name, String email, int country,
                                     int currency, String image, List<String> phones, List<String> addresses) {
        this.brand = brand;
        this.legal_name = legal_name;
        this.email = email;
        this.country = country;
        this.currency = currency;
        this.image = image;
        // The lists are stored as given, not copied, so changes the caller makes before
        // serialization appear in the body.
        this.phones = phones;
        this.addresses = addresses;

    }
}
