/*
 * Carries a list of bank cards under the key cards. Each nested BankCard exposes its id, vendor
 * name, number, expiry month and year, and image through read-only getters, with no setters or
 * validation.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import com.google.a.a.c_2;

import java.util.List;

public class BankCardsResponse extends BaseResponse {

    @c_2(a = "cards")
    private List<BankCard> bankCards;


    public List<BankCard> getBankCards() {
        // The field has no initializer, so this returns null until the list is assigned.
        return bankCards;
    }

    public static class BankCard {

        @c_2(a = "id")
        private long id;

        @c_2(a = "vendor")
        private String providerName;

        @c_2(a = "number")
        private String number;

        /**
         * Expiry is held as two separate ints, month and year, and no range check happens here.
         */
        @c_2(a = "exp_month")
        private int expiredMonth;

        @c_2(a = "exp_year")
        private int expiredYear;

        @c_2(a = "image")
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
