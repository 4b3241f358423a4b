/*
 * Holds a discount record made of two cover URLs, a barcode, contact fields, a name and a user id,
 * and exposes it through the BaseDiscount accessors getId, getCover, getTitle and getDiscount. The
 * StorIO resolvers in this package read and write it through its getters and setters, except
 * userId, which the get resolver assigns directly because it has no setter. A Parcel constructor
 * restores the fields in a fixed order, and the two other full constructors differ in whether they
 * set userId.
 */
package by.welrelio.android.idiscount.core.db.entity;

import android.os.Parcel;

public class UserDiscount extends BaseDiscount {

    /**
     * Boxed, so a record built with the no-argument constructor, or read from a row whose
     * user_discount_id is NULL, keeps a null id. getId returns it unchanged.
     */
    Long id;

    String coverFirstUrl;
    String coverSecondUrl;

    String barcode;

    String name;

    String email;
    String address;
    String telephone;

    /**
     * Package-private with no setter. UserDiscountStorIOSQLiteGetResolver writes it directly, and
     * the eight-argument constructor leaves it at 0.
     */
    long userId;

    public UserDiscount() {
    }

    /**
     * Sets every field, including userId. The primitive id parameter is boxed into the Long field.
     */
    public UserDiscount(long id,
                        String coverFirstUrl,
                        String coverSecondUrl,
                        String barcode,
                        String email,
                        String address,
                        String telephone,
                        String name,
                        long userId) {
        this.id = id;
        this.coverFirstUrl = coverFirstUrl;
        this.coverSecondUrl = coverSecondUrl;
        this.barcode = barcode;
        this.email = email;
        this.address = address;
        this.telephone = telephone;
        this.name = name;
        this.userId = userId;
    }

    /**
     * Reads the values in this exact order: id, first cover, second cover, barcode, email,
     * address, telephone, name, userId. Whatever writes the parcel must use the same order and
     * types, or the values land in the wrong fields.
     */
    protected UserDiscount(Parcel in) {
        id = in.readLong();
        coverFirstUrl = in.readString();
        coverSecondUrl = in.readString();
        barcode = in.readString();
        email = in.readString();
        address = in.readString();
        telephone = in.readString();
        name = in.readString();
        userId = in.readLong();
    }

    @Override
    public Long getId() {
        return id;
    }

    /**
     * Takes a primitive long, so it can set an id but never clear it back to null.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getCoverFirstUrl() {
        return coverFirstUrl;
    }

    public void setCoverFirstUrl(String coverFirstUrl) {
        this.coverFirstUrl = coverFirstUrl;
    }

    public String getCoverSecondUrl() {
        return coverSecondUrl;
    }

    public void setCoverSecondUrl(String coverSecondUrl) {
        this.coverSecondUrl = coverSecondUrl;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * Accepts a possibly null Long id and does not touch userId, which stays 0. This is unlike the
     * nine-argument constructor.
     */
    public UserDiscount(Long id,
                        String coverFirstUrl,
                        String coverSecondUrl,
                        String barcode,
                        String email,
                        String address,
                        String telephone,
                        String name) {
        this.coverFirstUrl = coverFirstUrl;
        this.coverSecondUrl = coverSecondUrl;
        this.barcode = barcode;
        this.email = email;
        this.address = address;
        this.telephone = telephone;
        this.name = name;
        this.id = id;
    }

    @Override
    public String getCover() {
        return getCoverFirstUrl();
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public int getDiscount() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getUserId() {
        return userId;
    }

}
