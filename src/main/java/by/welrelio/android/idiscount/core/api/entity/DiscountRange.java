/*
 * One tier of a discount, pairing a discount value with an amount read from the keys "discount"
 * and "amount".
 */
package by.welrelio.android.idiscount.core.api.entity;

import com.google.gson.annotations.SerializedName;

public class DiscountRange {

    @SerializedName(value = "discount")
    public int discount;
    @SerializedName(value = "amount")
    public double amount;

    public int getDiscount() {
        return discount;
    }

    public double getAmount() {
        return amount;
    }
}
