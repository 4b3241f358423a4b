/*
 * Holds one market item as Gson parses it from JSON keys such as title, price and photos, and lets
 * it pass between Android components as a Parcelable. writeToParcel flattens the nested price,
 * currency and category objects to single strings. The Parcel constructor reads the same seven
 * values back in the same order and rebuilds the nested objects around them; photos go through
 * Photo.CREATOR. Price, Currency and Category are read-only holders whose package-private
 * constructors serve that rebuild.
 */
package by.welrelio.android.idiscount.core.db.entity.vk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model class representing a market item (good) of a group.
 */
public class Good implements Parcelable {

    /**
     * Android uses this to rebuild a Good from a Parcel and to allocate arrays of it; it delegates
     * to the Parcel constructor.
     */
    public static final Parcelable.Creator<Good> CREATOR = new Parcelable.Creator<Good>() {
        @Override
        public Good createFromParcel(Parcel source) {
            return new Good(source);
        }

        @Override
        public Good[] newArray(int size) {
            return new Good[size];
        }
    };

    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "description")
    private String description;

    @SerializedName(value = "price")
    private Price price;

    @SerializedName(value = "category")
    private Category category;

    @SerializedName(value = "thumb_photo")
    private String thumbPhoto;

    @SerializedName(value = "photos")
    private List<Photo> photos;

    /**
     * Gson can use this no-arg constructor and then fill the fields by reflection.
     */
    public Good() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Changing either order without
     * the other shifts every later value into the wrong field.
     */
    protected Good(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        // Price and Currency come back as fresh objects around the two strings. A null amount or
        // currency name therefore round-trips as a Price or Currency holding null, not as a null
        // Price.
        this.price = new Price(in.readString(), new Currency(in.readString()));
        this.category = new Category(in.readString());
        this.thumbPhoto = in.readString();
        this.photos = in.createTypedArrayList(Photo.CREATOR);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Price getPrice() {
        return price;
    }

    public Category getCategory() {
        return category;
    }

    public String getThumbPhoto() {
        return thumbPhoto;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // price, its currency and category are dereferenced below, so all three must be non-null
        // before parcelling; otherwise this throws NullPointerException.
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.price.getAmount());
        dest.writeString(this.price.getCurrency().getName());
        dest.writeString(this.category.getName());
        dest.writeString(this.thumbPhoto);
        // The photos list is written with each Photo's own writeToParcel and read back by
        // createTypedArrayList with Photo.CREATOR.
        dest.writeTypedList(this.photos);
    }

    public static class Price {

        @SerializedName(value = "amount")
        private String amount;

        @SerializedName(value = "currency")
        private Currency currency;

        Price(String amount, Currency currency) {
            this.amount = amount;
            this.currency = currency;
        }

        public String getAmount() {
            return amount;
        }

        public Currency getCurrency() {
            return currency;
        }
    }

    public static class Currency {

        @SerializedName(value = "name")
        private String name;

        Currency(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static class Category {

        @SerializedName(value = "name")
        private String name;

        Category(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
