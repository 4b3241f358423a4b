/*
 * Parcelable currency record of id, name and suffix. The empty constructor leaves 0 and nulls. The
 * Parcel constructor mirrors the write order of writeToParcel.
 */
package by.welrelio.android.idiscount.core.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Currency implements Parcelable {

    public static final Parcelable.Creator<Currency> CREATOR = new Parcelable.Creator<Currency>() {
        @Override
        public Currency createFromParcel(Parcel source) {
            return new Currency(source);
        }

        @Override
        public Currency[] newArray(int size) {
            return new Currency[size];
        }
    };
    long id;
    String name;
    String suffix;

    public Currency() {
    }

    public Currency(long id, String name, String suffix) {
        this.id = id;
        this.name = name;
        this.suffix = suffix;
    }

    /**
     * The order must match writeToParcel: a long id first, then name, then suffix. A mismatch
     * corrupts every following field.
     */
    protected Currency(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.suffix = in.readString();
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSuffix() {
        return suffix;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.suffix);
    }

    /**
     * Two currencies are equal only when id, name and suffix all match, and a null counts as equal
     * to a null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Currency currency = (Currency) o;
        if (id != currency.id) return false;
        if (name != null ? !name.equals(currency.name) : currency.name != null) return false;
        return suffix != null ? suffix.equals(currency.suffix) : currency.suffix == null;
    }

    /**
     * The hash uses id alone, cast to int, which stays consistent with equals because equal
     * objects share their id. For example, ids 1 and 4294967297 both hash to 1.
     */
    @Override
    public int hashCode() {
        return (int) id;
    }
}
