package by.welrelio.android.idiscount.core.db.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Company.
 */
public class Company implements Parcelable {

    public static final Parcelable.Creator<Company> CREATOR = new Parcelable.Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel source) {
            return new Company(source);
        }

        @Override
        public Company[] newArray(int size) {
            return new Company[size];
        }
    };
    long companyId;
    String legalName;
    String brand;
    List<String> addresses = new ArrayList<>();
    List<String> phones = new ArrayList<>();
    List<String> emails = new ArrayList<>();
    private List<Shop> shops = new ArrayList<>();
    private Country country;
    private Currency currency;
    String url;
    String addressesString;
    String phonesString;
    String emailsString;
    Integer clubId;
    String logoUrl;
    String category;
    String background;

    /**
     * Instantiates a new Company. Empty constructor for ORM
     */
    public Company() {
    }

    /**
     * Instantiates a new Company.
     *
     * @param companyId       the company id
     * @param legalName       the legal name
     * @param brand           the brand
     * @param addressesString the address
     * @param phonesString    the phone
     * @param emailsString    the email
     * @param url             the url
     */
    public Company(long companyId, String legalName, String brand, String addressesString, String phonesString, String emailsString, String url) {
        this.companyId = companyId;
        this.legalName = legalName;
        this.brand = brand;
        this.addressesString = addressesString;
        this.phonesString = phonesString;
        this.emailsString = emailsString;
        this.url = url;
    }

    /**
     * Instantiates a new Company.
     *
     * @param companyId the company id
     * @param legalName the legal name
     * @param brand     the brand
     * @param addresses the addresses
     * @param phones    the phones
     * @param emails    the emails
     * @param url       the url
     * @param shops     the shops
     */
    public Company(long companyId, String legalName, String brand, List<String> addresses, List<String> phones, List<String> emails, String url, List<Shop> shops,
                   Integer clubId, String logoUrl, String category, String background) {
        this.companyId = companyId;
        this.legalName = legalName;
        this.brand = brand;
        this.addresses = addresses;
        this.phones = phones;
        this.emails = emails;
        this.url = url;
        this.shops = shops;
        this.clubId = clubId;
        this.logoUrl = logoUrl;
        this.category = category;
        this.background = background;
    }

    /**
     * Instantiates a new Company from parcel
     *
     * @param in the in
     */
    protected Company(Parcel in) {
        this.companyId = in.readLong();
        this.legalName = in.readString();
        this.brand = in.readString();
        this.country = in.readParcelable(Country.class.getClassLoader());
        this.currency = in.readParcelable(Currency.class.getClassLoader());
        this.addresses = in.createStringArrayList();
        this.phones = in.createStringArrayList();
        this.emails = in.createStringArrayList();
        this.url = in.readString();
        this.shops = in.createTypedArrayList(Shop.CREATOR);
    }

    /**
     * Gets id.
     *
     * @return the company id
     */
    public long getId() {
        return companyId;
    }

    /**
     * Gets legalName.
     *
     * @return the legalName
     */
    public String getLegalName() {
        return legalName;
    }

    /**
     * Gets brand.
     *
     * @return the brand
     */
    public String getBrand() {
        return brand;
    }

    /**
     * Gets country.
     *
     * @return the country
     */
    public Country getCountry() {
        return country;
    }

    /**
     * Gets currency.
     *
     * @return the currency
     */
    public Currency getCurrency() {
        return currency;
    }

    /**
     * Gets list of address.
     *
     * @return the addresses
     */
    public List<String> getAddresses() {
        return addresses;
    }

    /**
     * Sets address.
     *
     * @param addresses the address
     */
    public void setAddresses(List<String> addresses) {
        this.addresses = addresses;
    }

    /**
     * Gets phone.
     *
     * @return the phone list
     */
    public List<String> getPhones() {
        return phones;
    }

    /**
     * Sets phone.
     *
     * @param phones the phone list
     */
    public void setPhones(List<String> phones) {
        this.phones = phones;
    }

    /**
     * Gets list email.
     *
     * @return the email list
     */
    public List<String> getEmails() {
        return emails;
    }

    /**
     * Sets emails.
     *
     * @param emails the email list
     */
    public void setEmails(List<String> emails) {
        this.emails = emails;
    }

    /**
     * Gets url.
     *
     * @return the url
     */
    public String getUrl() {
        return url;
    }

    /**
     * Gets shops.
     *
     * @return the shops
     */
    public List<Shop> getShops() {
        return shops;
    }

    /**
     * Sets shops.
     *
     * @param shops the shops
     */
    public void setShops(List<Shop> shops) {
        this.shops = shops;
    }

    /**
     * Gets main email.
     *
     * @return the main email
     */
    public String getMainEmail() {

        for (Shop shop : shops) {
            if (!TextUtils.isEmpty(shop.getEmail())) {
                return shop.getEmail();
            }
        }

        if (emails != null && emails.size() > 0) {
            return emails.get(0);
        }

        return null;
    }

    /**
     * Gets main phone.
     *
     * @return the main phone
     */
    public String getMainPhone() {

        for (Shop shop : shops) {
            if (shop.getPhones() != null && shop.getPhones().size() > 0 && !TextUtils.isEmpty(shop.getPhones().get(0))) {
                return shop.getPhones().get(0);
            }
        }

        if (phones != null && phones.size() > 0) {
            return phones.get(0);
        }

        return null;
    }

    /**
     * Gets company id.
     *
     * @return the company id
     */
    public long getCompanyId() {
        return companyId;
    }

    /**
     * Gets addresses string.
     *
     * @return the addresses string
     */
    public String getAddressesString() {
        return addressesString;
    }

    /**
     * Gets phones string.
     *
     * @return the phones string
     */
    public String getPhonesString() {
        return phonesString;
    }

    /**
     * Gets emails string.
     *
     * @return the emails string
     */
    public String getEmailsString() {
        return emailsString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sets company id.
     *
     * @param companyId the company id
     */
    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public Integer getClubId() {
        return clubId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getCategory() {
        return category;
    }

    public String getBackground() {
        return background;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.companyId);
        dest.writeString(this.legalName);
        dest.writeString(this.brand);
        dest.writeParcelable(this.country, flags);
        dest.writeParcelable(this.currency, flags);
        dest.writeStringList(this.addresses);
        dest.writeStringList(this.phones);
        dest.writeStringList(this.emails);
        dest.writeString(this.url);
        dest.writeTypedList(this.shops);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Company company = (Company) o;

        if (companyId != company.companyId) return false;
        if (legalName != null ? !legalName.equals(company.legalName) : company.legalName != null)
            return false;
        if (brand != null ? !brand.equals(company.brand) : company.brand != null) return false;
        if (addressesString != null ? !addressesString.equals(company.addressesString) : company.addressesString != null)
            return false;
        if (phonesString != null ? !phonesString.equals(company.phonesString) : company.phonesString != null)
            return false;
        if (emailsString != null ? !emailsString.equals(company.emailsString) : company.emailsString != null)
            return false;
        if (url != null ? !url.equals(company.url) : company.url != null) return false;
        if (addresses != null ? !addresses.equals(company.addresses) : company.addresses != null)
            return false;
        if (phones != null ? !phones.equals(company.phones) : company.phones != null) return false;
        if (emails != null ? !emails.equals(company.emails) : company.emails != null) return false;
        if (currency != null ? !currency.equals(company.currency) : company.currency != null)
            return false;
        if (country != null ? !country.equals(company.country) : company.country != null)
            return false;
        return shops != null ? shops.equals(company.shops) : company.shops == null;
    }

    @Override
    public int hashCode() {
        return (int) companyId;
    }
}
