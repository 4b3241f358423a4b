/*
 * Immutable next-tier value for a ranged discount, holding a discount, the amount still remaining
 * and a currency suffix. The accumulative card screen formats remaining and the suffix as the sum
 * left to spend. Instances come only from the nested Builder, whose setters store one field each
 * and whose build copies them into a new value.
 */
package by.welrelio.android.idiscount.ui.card.model;

final class TierValue extends DiscountCard.RangedDiscount.Tier {
    private final int discount;
    /**
     * Shown with two decimals: 12.5 with suffix s is displayed as "12.50 s".
     */
    private final double remaining;
    private final String currencySuffix;

    private TierValue(int discount,
                      double remaining,
                      String currencySuffix) {
        this.discount = discount;
        this.remaining = remaining;
        this.currencySuffix = currencySuffix;
    }

    @Override
    public int getDiscount() {
        return discount;
    }

    @Override
    public double getRemaining() {
        return remaining;
    }

    @Override
    public String getCurrencySuffix() {
        return currencySuffix;
    }


    static final class Builder extends DiscountCard.RangedDiscount.Tier.Builder {
        /**
         * Boxed so that an unset field stays null; build unboxes discount and remaining, so both
         * must be set or NullPointerException is thrown.
         */
        private Integer discount;
        private Double remaining;
        private String currencySuffix;

        Builder() {
        }

        @Override
        public DiscountCard.RangedDiscount.Tier.Builder setDiscount(int discount) {
            this.discount = discount;
            return this;
        }

        @Override
        public DiscountCard.RangedDiscount.Tier.Builder setRemaining(double remaining) {
            this.remaining = remaining;
            return this;
        }

        @Override
        public DiscountCard.RangedDiscount.Tier.Builder setCurrencySuffix(String currencySuffix) {
            this.currencySuffix = currencySuffix;
            return this;
        }

        @Override
        public DiscountCard.RangedDiscount.Tier build() {
            return new TierValue(
                    this.discount,
                    this.remaining,
                    this.currencySuffix);
        }
    }
}
