/*
 * Builds the JSON body for creating a business card from the locally stored card entity. The
 * constructor copies the scalar fields, then turns each stored phone, address and email into the
 * API's BusinessCard nested types. Gson then serializes these under "phones", "address" and
 * "emails".
 */
package by.welrelio.android.idiscount.core.api.entity.request;

import by.welrelio.android.idiscount.core.api.entity.BusinessCard;
import by.welrelio.android.idiscount.core.db.entity.bcard.Address;
import by.welrelio.android.idiscount.core.db.entity.bcard.Email;
import by.welrelio.android.idiscount.core.db.entity.bcard.Phone;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Model for convert this pojo class to request for create business card.
 */
public class BusinessCardCreateRequest {

    @SerializedName(value = "id")
    private Integer id;
    /**
     * These lists start empty, so a card with no phones, emails or addresses still serializes as
     * empty arrays instead of leaving the keys out.
     */
    @SerializedName(value = "phones")
    private List<BusinessCard.Phone> phones = new ArrayList<>();
    @SerializedName(value = "emails")
    private List<BusinessCard.Email> emails = new ArrayList<>();
    @SerializedName(value = "address")
    private List<BusinessCard.Address> addresses = new ArrayList<>();
    @SerializedName(value = "organization")
    private String organization;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "position")
    private String position;
    @SerializedName(value = "note")
    private String note;
    /**
     * The JSON keys "cover" and "turnover" carry the two images as base64 text.
     */
    @SerializedName(value = "cover")
    private String firstImageInBase64;
    @SerializedName(value = "turnover")
    private String secondImageInBase64;

    /**
     * The constructor reads all values from the entity once. The contact entries are rebuilt as
     * new API objects, so the request does not hold the database entities.
     */
    public BusinessCardCreateRequest(by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard businessCard) {
        this.name = businessCard.getFullname();
        this.id = businessCard.getId();
        this.organization = businessCard.getOrganization();
        this.position = businessCard.getPositionStuff();
        this.firstImageInBase64 = businessCard.getFirstImageBase64();
        this.secondImageInBase64 = businessCard.getSecondImageBase64();
        this.note = businessCard.getNote();

        // Null lists are skipped because the for-each would throw on them; the size check only
        // avoids entering an empty loop.
        if (businessCard.getPhones() != null && businessCard.getPhones().size() > 0) {
            for (Phone phone : businessCard.getPhones()) {
                // Each stored phone becomes a new API-side Phone holding the phone value and its
                // info text.
                this.phones.add(new BusinessCard.Phone(phone.getPhone(), phone.getInfo()));
            }
        }

        if (businessCard.getAddresses() != null && businessCard.getAddresses().size() > 0) {
            for (Address address : businessCard.getAddresses()) {
                // Addresses go under the JSON key "address" even though the field is plural.
                this.addresses.add(new BusinessCard.Address(address.getAddress(), address.getInfo()));
            }
        }

        if (businessCard.getEmails() != null && businessCard.getEmails().size() > 0) {
            for (Email email : businessCard.getEmails()) {
                this.emails.add(new BusinessCard.Email(email.getEmail(), email.getInfo()));
            }
        }
    }
}
