/*
 * Holds the URLs of one photo at four sizes, as Gson parses them from the photo_130 to photo_1280
 * keys. It parcels them as four strings in a fixed order that writeToParcel and the Parcel
 * constructor share, and picks the largest one present on request.
 */
package by.welrelio.android.idiscount.core.db.entity.vk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Model class representing a photo of a good.
 */
public class Photo implements Parcelable {

    public static final Parcelable.Creator<Photo> CREATOR = new Parcelable.Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel source) {
            return new Photo(source);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    @SerializedName(value = "photo_130")
    private String photo130;

    @SerializedName(value = "photo_604")
    private String photo604;

    @SerializedName(value = "photo_807")
    private String photo807;

    @SerializedName(value = "photo_1280")
    private String photo1280;

    public Photo() {
    }

    /**
     * Must read in the same order writeToParcel writes: 130, 604, 807, 1280.
     */
    protected Photo(Parcel in) {
        this.photo130 = in.readString();
        this.photo604 = in.readString();
        this.photo807 = in.readString();
        this.photo1280 = in.readString();
    }

    /**
     * Returns the largest available image.
     */
    public String getPrefferedImage() {
        // Falls back from largest to smallest by null check only. With photo1280 null and photo807
        // set, it returns photo807; if all four are null, it returns null. An empty string counts
        // as present.
        if (photo1280 != null) {
            return photo1280;
        }
        if (photo807 != null) {
            return photo807;
        }
        return photo604 != null ? photo604 : photo130;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.photo130);
        dest.writeString(this.photo604);
        dest.writeString(this.photo807);
        dest.writeString(this.photo1280);
    }
}
