/*
 * Describes one order under key order: its id, total as a string, discount, creation time, the
 * company and shop it belongs to, and its product lines. The nested Shop, Company and Product
 * classes are static holders with getters only, so they can be created without an enclosing
 * instance.
 */
package by.welrelio.android.idiscount.core.api.entity.response;

import by.welrelio.android.idiscount.core.api.entity.Currency;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckoutResponse extends BaseResponse {

    @SerializedName("order")
    private Checkout checkout;

    public Checkout getCheckout() {
        return checkout;
    }


    public static class Checkout {

        @SerializedName("id")
        private long id;

        /**
         * Money amounts here and in Product are kept as strings, so any arithmetic needs parsing
         * by the caller.
         */
        @SerializedName("total_amount")
        private String totalAmount;

        @SerializedName("products")
        private List<Product> products;

        @SerializedName("company")
        private Company company;

        @SerializedName("shop")
        private Shop shop;

        /**
         * Creation time stays as the raw string under created_at; no date parsing happens here.
         */
        @SerializedName("created_at")
        private String time;

        /**
         * If never assigned, the primitive stays 0, so a missing discount reads the same as a zero
         * discount.
         */
        @SerializedName("discount")
        private int discount;


        public long getId() {
            return id;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public List<Product> getProducts() {
            return products;
        }

        public Company getCompany() {
            return company;
        }

        public Shop getShop() {
            return shop;
        }

        public String getTime() {
            return time;
        }

        public int getDiscount() {
            return discount;
        }

        public static class Shop {

            @SerializedName("address")
            private String address;

            public String getAddress() {
                return address;
            }
        }

        public static class Company {

            @SerializedName("legal_name")
            private String name;

            @SerializedName("inn")
            private String inn;

            /**
             * Currency reuses the shared api.entity Currency type rather than a nested class.
             */
            @SerializedName("currency")
            private Currency currency;

            /**
             * The image URL getter returns the value stored under key background.
             */
            @SerializedName("background")
            private String imageUrl;

            public String getName() {
                return name;
            }

            public String getInn() {
                return inn;
            }

            public Currency getCurrency() {
                return currency;
            }

            public String getImageUrl() {
                return imageUrl;
            }
        }

        public static class Product {

            @SerializedName("id")
            private long id;

            @SerializedName("title")
            private String title;

            @SerializedName("price")
            private String price;

            /**
             * Quantity is a long read from key qnt, while price and amount remain strings; no
             * relation between price, count and amount is computed here.
             */
            @SerializedName("qnt")
            private long count;

            @SerializedName("amount")
            private String amount;

            public long getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public long getCount() {
                return count;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
