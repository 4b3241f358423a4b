/*
 * Gson model of a server business card. SerializedName keys map JSON fields onto private fields,
 * which are read back only through getters. Phones, emails and addresses arrive as lists of the
 * nested Phone, Email and Address types, and each of these pairs a value with a note. Every field
 * is an object type, so any key missing from the JSON leaves its field null.
 */
package by.welrelio.android.idiscount.core.api.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model of a business card as the server sends it.
 */
public class BusinessCard {

    /**
     * Boxed, so an absent id reads as null rather than 0.
     */
    @SerializedName(value = "id")
    private Integer id;
    @SerializedName(value = "fullname")
    private String fullname;
    @SerializedName(value = "organization")
    private String organization;
    @SerializedName(value = "position")
    private String position;
    @SerializedName(value = "note")
    private String note;
    @SerializedName(value = "first_image_url")
    private String firstImageUrl;
    @SerializedName(value = "second_image_url")
    private String secondImageUrl;
    @SerializedName(value = "deep_link")
    private String deepLink;
    @SerializedName(value = "preview_url")
    private String previewUrl;
    /**
     * Null, not empty, when the JSON omits the key, so callers iterating any of the three lists
     * need a null check first.
     */
    @SerializedName(value = "phones")
    private List<Phone> phones;
    @SerializedName(value = "emails")
    private List<Email> emails;
    @SerializedName(value = "addresses")
    private List<Address> addresses;

    public Integer getId() {
        return id;
    }

    public String getFullname() {
        return fullname;
    }

    public String getOrganization() {
        return organization;
    }

    public String getPosition() {
        return position;
    }

    public String getNote() {
        return note;
    }

    public String getFirstImageUrl() {
        return firstImageUrl;
    }

    public String getSecondImageUrl() {
        return secondImageUrl;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public List<Phone> getPhones() {
        return phones;
    }

    public List<Email> getEmails() {
        return emails;
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    /**
     * Gson fills this by reflection, and the constructor also lets code build a phone entry
     * directly; note is stored as given and may be null.
     */
    public static class Phone {
        @SerializedName(value = "phone")
        private String phone;
        @SerializedName(value = "note")
        private String note;

        public Phone(String phone, String note) {
            this.phone = phone;
            this.note = note;
        }

        public String getPhone() {
            return phone;
        }

        public String getNote() {
            return note;
        }
    }

    /**
     * Built either by Gson or directly; both values are stored unchecked.
     */
    public static class Email {
        @SerializedName(value = "email")
        private String email;
        @SerializedName(value = "note")
        private String note;

        public Email(String email, String note) {
            this.email = email;
            this.note = note;
        }

        public String getEmail() {
            return email;
        }

        public String getNote() {
            return note;
        }
    }

    /**
     * Built either by Gson or directly; both values are stored unchecked.
     */
    public static class Address {
        @SerializedName(value = "address")
        private String address;
        @SerializedName(value = "note")
        private String note;

        public Address(String address, String note) {
            this.address = address;
            this.note = note;
        }

        public String getAddress() {
            return address;
        }

        public String getNote() {
            return note;
        }
    }
}
