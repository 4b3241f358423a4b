/*
 * Carries a list of bank cards under the key cards. Each nested BankCard exposes its id, vendor
 * name, number, expiry month and year, and image through read-only getters, with no setters or
 * validation.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankCardsResponse extends BaseResponse {

    @SerializedName("cards")
    private List<BankCard> bankCards;


    public List<BankCard> getBankCards() {
        // The field has no initializer, so this returns null until the list is assigned.
        return bankCards;
    }

    public static class BankCard {

        @SerializedName("id")
        private long id;

        @SerializedName("vendor")
        private String providerName;

        @SerializedName("number")
        private String number;

        /**
         * Expiry is held as two separate ints, month and year, and no range check happens here.
         */
        @SerializedName("exp_month")
        private int expiredMonth;

        @SerializedName("exp_year")
        private int expiredYear;

        @SerializedName("image")
        private String image;


        public long getId() {
            return id;
        }

        public String getProviderName() {
            return providerName;
        }

        public String getNumber() {
            return number;
        }

        public int getExpiredMonth() {
            return expiredMonth;
        }

        public int getExpiredYear() {
            return expiredYear;
        }

        public String getImage() {
            return image;
        }
    }
}
