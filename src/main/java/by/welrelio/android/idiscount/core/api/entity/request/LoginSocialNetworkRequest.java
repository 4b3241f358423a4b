/*
 * Gson request body for signing in with a social network token. It sends access_token and email,
 * plus a nested city object made of id and title.
 */
package by.welrelio.android.idiscount.core.api.entity.request;

import com.google.gson.annotations.SerializedName;

public class LoginSocialNetworkRequest {

    @SerializedName(value = "access_token")
    private String accessToken;
    @SerializedName(value = "email")
    private String email;
    @SerializedName(value = "city")
    private City city;

    public LoginSocialNetworkRequest(String accessToken, String email, City city) {
        this.accessToken = accessToken;
        this.email = email;
        this.city = city;
    }

    /**
     * Serialized as a nested JSON object; under Gson's default settings a null id or title is left
     * out of the output.
     */
    public static class City {

        @SerializedName(value = "id")
        private Long id;
        @SerializedName(value = "title")
        private String title;

        public City(Long id, String title) {
            this.id = id;
            this.title = title;
        }
    }
}
