/*
 * Gson model of a shop with contact data, phone numbers as plain strings, and opening hours as
 * Timework entries. Each Timework is a since/till span with a list of Time breaks.
 */
package by.welrelio.android.idiscount.core.api.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Shop {

    @SerializedName(value = "id")
    private Integer id;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "email")
    private String email;
    @SerializedName(value = "address")
    private String address;
    @SerializedName(value = "phones")
    private List<String> phones;
    @SerializedName(value = "timeworks")
    private List<Timework> timeworks;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public List<String> getPhones() {
        return phones;
    }

    public List<Timework> getTimeworks() {
        return timeworks;
    }

    /**
     * The fields here and in Time are private and have no accessors; Gson fills them by
     * reflection, and times stay as the strings received.
     */
    public static class Timework {
        @SerializedName(value = "since")
        private String since;
        @SerializedName(value = "till")
        private String till;
        @SerializedName(value = "breaks")
        private List<Time> breaks;
    }

    public static class Time {
        @SerializedName(value = "since")
        private String since;
        @SerializedName(value = "till")
        private String till;
    }
}
