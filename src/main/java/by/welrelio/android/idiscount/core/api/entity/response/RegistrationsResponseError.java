/*
 * Holds per-field message lists for registration data: legal name, brand, email, country,
 * currency, image, phones and addresses. It extends BaseResponse, so it also has the inherited
 * status and message, and RestoreResponse reuses it for its errors.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegistrationsResponseError extends BaseResponse {

    @SerializedName("legal_name")
    private List<String> legalNameList;

    @SerializedName("brand")
    private List<String> brandList;

    @SerializedName("email")
    private List<String> emailList;

    /**
     * Country and currency lists hold Integers rather than strings, unlike the other six lists.
     */
    @SerializedName("country")
    private List<Integer> countryList;

    /**
     * The currency list is bound to key currencyDeprecated.
     */
    @SerializedName("currencyDeprecated")
    private List<Integer> currencyList;

    @SerializedName("image")
    private List<String> imageList;

    @SerializedName("phones")
    private List<String> phonesList;

    @SerializedName("addresses")
    private List<String> addressesList;


    /**
     * Argument order differs from field order: brand comes first, then legal name. Both are
     * List<String>, so mixing them up compiles and swaps the two lists silently.
     */
    public RegistrationsResponseError(List<String> brandList, List<String> legalNameList, List<String> emailList, List<Integer> countryList, List<Integer> currencyList, List<String> imageList, List<String> phonesList, List<String> addressesList) {
        this.brandList = brandList;
        this.legalNameList = legalNameList;
        this.emailList = emailList;
        this.countryList = countryList;
        this.currencyList = currencyList;
        this.imageList = imageList;
        this.phonesList = phonesList;
        this.addressesList = addressesList;
    }

    public List<String> getBrandList() {
        return brandList;
    }

    public List<String> getLegalNameList() {
        return legalNameList;
    }

    public List<String> getEmailList() {
        return emailList;
    }

    public List<Integer> getCountryList() {
        return countryList;
    }

    public List<Integer> getCurrencyList() {
        return currencyList;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public List<String> getPhonesList() {
        return phonesList;
    }

    public List<String> getAddressesList() {
        return addressesList;
    }

}
