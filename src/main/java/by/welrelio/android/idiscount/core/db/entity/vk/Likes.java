/*
 * Holds a like count and a current-user like flag, filled from JSON through the Gson annotations
 * and passed between Android components as a Parcelable. writeToParcel and the Parcel constructor,
 * reached through CREATOR, must handle the two fields in the same order.
 */
package by.welrelio.android.idiscount.core.db.entity.vk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class representing common information about number of likes.
 */
public class Likes implements Parcelable {

    /**
     * Kept as a boxed Integer, so an absent JSON key stays null rather than becoming zero.
     */
    @SerializedName(value = "user_likes")
    @Expose
    private Integer userLikes;

    @SerializedName(value = "count")
    @Expose
    private Integer count;

    public Likes() {
    }

    /**
     * Returns whether current user like this item or not.
     */
    public Integer getUserLikes() {
        return userLikes;
    }

    public void setUserLikes(Integer userLikes) {
        this.userLikes = userLikes;
    }

    /**
     * Returns number of users who liked this item.
     *
     * @return Likes count.
     */
    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records each value's type with it, so a null field is written too and
        // readValue gives null back.
        dest.writeValue(this.userLikes);
        dest.writeValue(this.count);
    }

    protected Likes(Parcel in) {
        // Reads in the order writeToParcel wrote, userLikes then count; swapping these lines would
        // exchange the two values.
        this.userLikes = (Integer) in.readValue(Integer.class.getClassLoader());
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<Likes> CREATOR = new Parcelable.Creator<Likes>() {
        @Override
        public Likes createFromParcel(Parcel source) {
            return new Likes(source);
        }

        @Override
        public Likes[] newArray(int size) {
            return new Likes[size];
        }
    };
}
