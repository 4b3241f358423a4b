/*
 * Gson model of a user lookup reply whose response key is an array of users. Each user has an id
 * and a nested City with id and title.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VkUserResponse {

    @SerializedName("response")
    private List<User> users;

    /**
     * Only the first user is returned. A missing or empty array yields null, so callers must check
     * it before reading the id or city.
     */
    public User getUser() {
        return users != null && !users.isEmpty() ? users.get(0) : null;
    }

    public static class User {

        @SerializedName("id")
        private long id;

        @SerializedName("city")
        private City city;

        public long getId() {
            return id;
        }

        public City getCity() {
            return city;
        }
    }

    public static class City {

        @SerializedName("id")
        private long id;

        @SerializedName("title")
        private String title;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
