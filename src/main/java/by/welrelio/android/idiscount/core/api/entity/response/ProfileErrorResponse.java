/*
 * Groups per-field message lists for profile data, each a list of strings for name, email, image
 * and phone. It does not extend BaseResponse and only passes its four lists through the
 * constructor, the getters and toString.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileErrorResponse {

    @SerializedName("name")
    private List<String> nameList;

    @SerializedName("email")
    private List<String> emailList;

    @SerializedName("image")
    private List<String> imageList;

    @SerializedName("phone")
    private List<String> phoneList;


    /**
     * Arguments are stored in the order name, email, image, phone, and none is checked for null.
     */
    public ProfileErrorResponse(List<String> nameList, List<String> emailList, List<String> imageList, List<String> phoneList) {
        this.nameList = nameList;
        this.emailList = emailList;
        this.imageList = imageList;
        this.phoneList = phoneList;
    }

    public List<String> getNameList() {
        return nameList;
    }

    public List<String> getEmailList() {
        return emailList;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public List<String> getPhoneList() {
        return phoneList;
    }

    /**
     * Null lists print as null; non-null ones use the list's own toString.
     */
    @Override
    public String toString() {
        return "ProfileErrorResponse{" +
                "nameList=" + nameList +
                ", emailList=" + emailList +
                ", imageList=" + imageList +
                ", phoneList=" + phoneList +
                '}';
    }
}
