/*
 * Pairs a discount value with a spending amount, the unit Discount keeps in its range list. It is
 * Parcelable so range lists travel with a parcelled Discount.
 */
package by.welrelio.android.idiscount.core.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

public class DiscountRange implements Parcelable {

    public int discount;
    public double amount;

    /**
     * Orders ranges by ascending amount and returns 0 for equal amounts; for example, amounts 100
     * and 50 compare as 1, so the 50 range sorts first.
     */
    public static final Comparator<DiscountRange> COMPARATOR = (lhs, rhs) -> lhs.amount < rhs.amount
            ? -1 : (lhs.amount > rhs.amount ? 1 : 0);

    public DiscountRange(int discount, double amount) {
        this.discount = discount;
        this.amount = amount;
    }

    /**
     * Reads discount and then amount, the same order writeToParcel writes them.
     */
    protected DiscountRange(Parcel in) {
        discount = in.readInt();
        amount = in.readDouble();
    }

    public int getDiscount() {
        return discount;
    }

    public double getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        return "DiscountRange{" +
                "discount=" + discount +
                ", amount=" + amount +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(discount);
        dest.writeDouble(amount);
    }

    public static final Creator<DiscountRange> CREATOR = new Creator<DiscountRange>() {
        @Override
        public DiscountRange createFromParcel(Parcel in) {
            return new DiscountRange(in);
        }

        @Override
        public DiscountRange[] newArray(int size) {
            return new DiscountRange[size];
        }
    };
}
