/*
 * Parcelable local shop record. Phones exist both as a list and as the phonesStr string, and
 * opening hours exist both as timeworksJson text and as a Timework list. The constructors fill the
 * phone list and the JSON text but leave phonesStr and the parsed timeworks unset. Parceling
 * carries the id, name, email, address, company and coupon ids, the JSON text and the phone list,
 * but neither phonesStr nor timeworks.
 */
package by.welrelio.android.idiscount.core.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Shop implements Parcelable {

    public static final Parcelable.Creator<Shop> CREATOR = new Parcelable.Creator<Shop>() {
        @Override
        public Shop createFromParcel(Parcel source) {
            return new Shop(source);
        }

        @Override
        public Shop[] newArray(int size) {
            return new Shop[size];
        }
    };
    Integer id;
    String name;
    String email;
    String phonesStr;
    String address;
    Long companyId;
    Long couponId;
    String timeworksJson;
    private List<String> phones;
    private List<Timework> timeworks;

    public Shop() {
    }

    public Shop(Integer id, String name, String email, List<String> phones, Long companyId, String address, String timeworksJson) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.phones = phones;
        this.companyId = companyId;
        this.address = address;
        this.timeworksJson = timeworksJson;
    }

    /**
     * This variant ties the shop to a coupon. The primitive companyId autoboxes for the delegated
     * constructor and couponId is boxed into its field, so neither can be null here; the
     * seven-argument form leaves couponId null.
     */
    public Shop(Integer id, String name, String email, List<String> phones, long companyId, long couponId, String address, String timeworksJson) {
        this(id, name, email, phones, companyId, address, timeworksJson);
        this.couponId = couponId;
    }

    /**
     * Reads in the order writeToParcel writes. readValue restores boxed Integer and Long values
     * including null, which readInt or readLong could not represent.
     */
    protected Shop(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.email = in.readString();
        this.address = in.readString();
        this.companyId = (Long) in.readValue(Long.class.getClassLoader());
        this.couponId = (Long) in.readValue(Long.class.getClassLoader());
        this.timeworksJson = in.readString();
        // Phones are read last because they are written last. Timeworks are not parceled, so that
        // list is null after a round trip until setTimeworks is called.
        this.phones = in.createStringArrayList();
    }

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

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }

    public List<Timework> getTimeworks() {
        return timeworks;
    }

    public void setTimeworks(List<Timework> timeworks) {
        this.timeworks = timeworks;
    }

    public String getTimeworksJson() {
        return timeworksJson;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.email);
        dest.writeString(this.address);
        dest.writeValue(this.companyId);
        dest.writeValue(this.couponId);
        dest.writeString(this.timeworksJson);
        dest.writeStringList(this.phones);
    }

    /**
     * Holds one opening span and its breaks as strings. The fields have no setters or constructor,
     * so only reflection, such as Gson, can fill them.
     */
    public static class Timework {
        private String since;
        private String till;
        private List<Time> breaks;

        public String getSince() {
            return since;
        }

        public String getTill() {
            return till;
        }

        public List<Time> getBreaks() {
            return breaks;
        }
    }

    public static class Time {
        private String since;
        private String till;

        public String getSince() {
            return since;
        }

        public String getTill() {
            return till;
        }
    }
}
