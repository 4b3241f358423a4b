/*
 * Local, mutable business card record. It keeps image URLs and base64 image text, a synchronized
 * flag, and the phones, emails and addresses twice: once as lists of Phone, Email and Address
 * objects and once as JSON string fields. The main phone is also kept in both forms. The
 * constructor and setters touch only the object forms. The JSON strings have no accessors and the
 * flag has only setSynchronized, so same-package code alone can reach them.
 */
package by.welrelio.android.idiscount.core.db.entity.bcard;

import java.util.ArrayList;
import java.util.List;

public class BusinessCard {
    Integer id;
    String fullname;
    String organization;
    String positionStuff;
    String note;
    String firstImageUrl;
    String secondImageUrl;
    String firstImageBase64;
    String secondImageBase64;
    String deepLink;
    String previewUrl;
    /**
     * Only a setter exists here and there is no getter, so this flag is readable only from code in
     * the same package.
     */
    boolean isSynchronized;
    String phonesJson;
    String emailsJson;
    String addressesJson;
    String mainPhoneJson;
    /**
     * The lists start empty rather than null for the no-argument constructor, so a fresh card can
     * be appended to without a null check. The full constructor and the setters can still replace
     * them with null.
     */
    private List<Phone> phones = new ArrayList<>();
    private List<Email> emails = new ArrayList<>();
    private List<Address> addresses = new ArrayList<>();
    /**
     * Held apart from phones: setting it neither adds it to the phones list nor checks it against
     * that list.
     */
    private Phone mainPhone;

    public BusinessCard() {
    }

    /**
     * Leaves previewUrl, both base64 images, mainPhone, the sync flag and every JSON field at null
     * or false. Passing null lists replaces the empty defaults with null.
     */
    public BusinessCard(Integer id, String firstImageUrl, String secondImageUrl, String deepLink,
                        String fullname, String organization, String positionStuff, String note,
                        List<Phone> phones, List<Email> emails, List<Address> addresses) {
        this.id = id;
        this.firstImageUrl = firstImageUrl;
        this.secondImageUrl = secondImageUrl;
        this.deepLink = deepLink;
        this.fullname = fullname;
        this.organization = organization;
        this.positionStuff = positionStuff;
        this.note = note;
        this.phones = phones;
        this.emails = emails;
        this.addresses = addresses;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getPositionStuff() {
        return positionStuff;
    }

    public void setPositionStuff(String positionStuff) {
        this.positionStuff = positionStuff;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getFirstImageUrl() {
        return firstImageUrl;
    }

    public void setFirstImageUrl(String firstImageUrl) {
        this.firstImageUrl = firstImageUrl;
    }

    public String getSecondImageUrl() {
        return secondImageUrl;
    }

    public void setSecondImageUrl(String secondImageUrl) {
        this.secondImageUrl = secondImageUrl;
    }

    public String getFirstImageBase64() {
        return firstImageBase64;
    }

    public void setFirstImageBase64(String firstImageBase64) {
        this.firstImageBase64 = firstImageBase64;
    }

    public String getSecondImageBase64() {
        return secondImageBase64;
    }

    public void setSecondImageBase64(String secondImageBase64) {
        this.secondImageBase64 = secondImageBase64;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setSynchronized(boolean isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    public List<Phone> getPhones() {
        return phones;
    }

    /**
     * Stores the given list reference as it is, so later changes to the caller's list show through
     * here.
     */
    public void setPhones(List<Phone> phones) {
        this.phones = phones;
    }

    public List<Email> getEmails() {
        return emails;
    }

    public void setEmails(List<Email> emails) {
        this.emails = emails;
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }

    public Phone getMainPhone() {
        return mainPhone;
    }

    public void setMainPhone(Phone mainPhone) {
        this.mainPhone = mainPhone;
    }
}
