/*
 * Market album that Gson can fill and Android can parcel, holding an id and a title. The Parcel
 * constructor reads the fields in the order writeToParcel writes them.
 */
package by.welrelio.android.idiscount.core.db.entity.vk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model class representing a market album of a group.
 */
public class Album implements Parcelable {

    public static final Parcelable.Creator<Album> CREATOR = new Parcelable.Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel source) {
            return new Album(source);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };

    @SerializedName(value = "id")
    private Integer id;

    @SerializedName(value = "title")
    private String title;

    /**
     * Leaves id and title null. Gson can fill both fields, and title can be changed later through
     * setTitle, but id has no setter.
     */
    public Album() {
    }

    /**
     * readValue pairs with writeValue, so a null id survives the round trip. Swapping the order of
     * id and title on only one side would mix up the values when reading.
     */
    protected Album(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.title = in.readString();
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.title);
    }
}
