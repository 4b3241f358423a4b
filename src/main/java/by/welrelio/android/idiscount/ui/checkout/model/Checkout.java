/*
 * Abstract model for the checkout screen: a checkout holds company, time, number, total and image
 * URL strings plus lists of products and bank cards. Checkout, BankCard and Product each expose
 * getters and a static builder() that returns the matching package-private value class's Builder,
 * so callers work only with these abstract types. Values are set on the builder and fixed at
 * build(), which throws when a required property was never set.
 */
package by.welrelio.android.idiscount.ui.checkout.model;

import java.util.List;

public abstract class Checkout {

    public abstract long getId();

    public abstract String getCompany();

    public abstract String getTime();

    public abstract String getNumber();

    public abstract List<Product> getProducts();

    public abstract String getTotal();

    public abstract List<BankCard> getBankCards();

    public abstract String getCompanyImageUrl();

    /**
     * Each call returns a new builder, so builders are not shared between checkouts.
     */
    public static Builder builder() {
        return new CheckoutValue.Builder();
    }

    public static abstract class Builder {

        public abstract Builder setId(long id);
        public abstract Builder setCompany(String company);
        public abstract Builder setTime(String time);
        public abstract Builder setNumber(String number);
        public abstract Builder setProducts(List<Product> products);
        public abstract Builder setTotal(String total);
        public abstract Builder setBankCards(List<BankCard> bankCards);
        public abstract Builder setCompanyImageUrl(String companyImageUrl);

        public abstract Checkout build();
    }

    public static abstract class BankCard {

        /**
         * Public and mutable, unlike the builder-set fields; the value class leaves it out of
         * equals and hashCode, so selection can change while a card sits in a set or map.
         */
        public boolean selected;

        public abstract long getId();
        public abstract CardProvider getCardProvider();
        public abstract String getNumber();

        public static Builder builder() {
            return new BankCardValue.Builder();
        }

        public static abstract class Builder {

            public abstract Builder setId(long id);
            public abstract Builder setCardProvider(CardProvider cardProvider);
            public abstract Builder setNumber(String number);

            public abstract BankCard build();
        }

        public enum CardProvider {
            VISA("VISA"), MASTERCARD("MASTERCARD");

            private String label;

            CardProvider(String label) {
                this.label = label;
            }
        }
    }

    public static abstract class Product {

        public static Builder builder() {
            return new ProductValue.Builder();
        }

        public abstract String getName();
        /**
         * Count, price, discount and total price are kept as strings, so this model does no
         * arithmetic on them.
         */
        public abstract String getCount();
        public abstract String getPrice();
        public abstract String getDiscount();
        public abstract String getTotalPrice();

        public static abstract class Builder {

            public abstract Builder setName(String name);
            public abstract Builder setCount(String count);
            public abstract Builder setPrice(String price);
            public abstract Builder setDiscount(String discount);
            public abstract Builder setTotalPrice(String totalPrice);

            public abstract Product build();
        }

    }

}
