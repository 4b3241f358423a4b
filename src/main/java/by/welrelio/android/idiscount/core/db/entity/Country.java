/*
 * Parcelable country record made of a short name, a name and a phone code, so it can travel in
 * Android bundles and intents. The Parcel constructor reads the fields in the same order that
 * writeToParcel writes them. Equality and hashing use shortname alone.
 */
package by.welrelio.android.idiscount.core.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Country implements Parcelable {

    public static final Parcelable.Creator<Country> CREATOR = new Parcelable.Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel source) {
            return new Country(source);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
    private String shortname;
    private String name;
    private String phoneCode;

    public Country(String shortname, String name, String phoneCode) {
        this.shortname = shortname;
        this.name = name;
        this.phoneCode = phoneCode;
    }

    /**
     * Read order must match writeToParcel exactly: shortname, then name, then phoneCode. Changing
     * only one side swaps values between fields.
     */
    protected Country(Parcel in) {
        this.shortname = in.readString();
        this.name = in.readString();
        this.phoneCode = in.readString();
    }

    public String getShortname() {
        return shortname;
    }

    public String getName() {
        return name;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shortname);
        dest.writeString(this.name);
        dest.writeString(this.phoneCode);
    }

    /**
     * Two countries with the same shortname are equal even if their name or phoneCode differ. Two
     * instances whose shortname is null are also equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Country country = (Country) o;
        return shortname != null ? shortname.equals(country.shortname) : country.shortname == null;
    }

    /**
     * Consistent with equals: it is based only on shortname and is 0 when shortname is null.
     */
    @Override
    public int hashCode() {
        return shortname != null ? shortname.hashCode() : 0;
    }
}
