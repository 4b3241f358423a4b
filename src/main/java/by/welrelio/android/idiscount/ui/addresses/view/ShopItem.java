/*
 * Parcelable holder for a single string, so a list of shops can travel in an Intent extra; CREATOR
 * rebuilds instances from a Parcel.
 */
package by.welrelio.android.idiscount.ui.addresses.view;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopItem implements Parcelable {

    public static final Creator<ShopItem> CREATOR = new Creator<ShopItem>() {
        @Override
        public ShopItem createFromParcel(Parcel source) {
            return new ShopItem(source);
        }

        @Override
        public ShopItem[] newArray(int size) {
            return new ShopItem[size];
        }
    };

    public ShopItem() {
    }

    public ShopItem(String email) {
        this.email = email;
    }

    /**
     * Reads back the single string that writeToParcel writes; any added field must be read in the
     * same order it is written.
     */
    protected ShopItem(Parcel in) {
        this.email = in.readString();
    }

    public String email;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.email);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
