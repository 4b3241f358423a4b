/*
 * Immutable details for a discount that grows with the amount spent. It carries the current
 * discount, two spending totals, the currency suffix, the list of discount ranges, an optional
 * next tier and several display texts. The accumulative card screen reads it: countingUtil picks
 * which total is shown, the ranges, amount and discount go to the range view, and a null tier
 * hides the remaining-sum line. Instances come only from the nested Builder, whose build passes
 * every stored field to the private constructor in one step.
 */
package by.welrelio.android.idiscount.ui.card.model;

import by.welrelio.android.idiscount.core.db.entity.DiscountRange;

import java.util.List;

final class RangedDiscountValue extends DiscountCard.RangedDiscount {
    private final int discount;
    /**
     * The total shown when countingUtil is neither "last_quarter" nor "last_year".
     */
    private final double spent;
    private final String currencySuffix;
    /**
     * The list reference passed to the builder is stored directly, so changes to that list show
     * through getDiscountRanges.
     */
    private final List<DiscountRange> discountRanges;
    /**
     * May be null; the accumulative screen then hides the remaining-sum line instead of showing
     * it.
     */
    private final DiscountCard.RangedDiscount.Tier tier;
    /**
     * The total shown instead of spent when countingUtil equals "last_quarter" or "last_year".
     */
    private final double spentCurrent;
    private final String discountText;
    private final String periodLabel;
    /**
     * Compared against fixed strings with equals on the screen, so it must not be null by the time
     * the card is shown.
     */
    private final String countingUtil;

    private RangedDiscountValue(int discount,
                                double spent,
                                String currencySuffix,
                                List<DiscountRange> discountRanges,
                                DiscountCard.RangedDiscount.Tier tier,
                                double spentCurrent,
                                String discountText,
                                String periodLabel,
                                String countingUtil) {
        this.discount = discount;
        this.spent = spent;
        this.currencySuffix = currencySuffix;
        this.discountRanges = discountRanges;
        this.tier = tier;
        this.spentCurrent = spentCurrent;
        this.discountText = discountText;
        this.periodLabel = periodLabel;
        this.countingUtil = countingUtil;
    }

    @Override
    public int getDiscount() {
        return discount;
    }

    @Override
    public double getSpent() {
        return spent;
    }

    @Override
    public String getCurrencySuffix() {
        return currencySuffix;
    }

    @Override
    public List<DiscountRange> getDiscountRanges() {
        return discountRanges;
    }

    @Override
    public DiscountCard.RangedDiscount.Tier getTier() {
        return tier;
    }

    @Override
    public double getSpentCurrent() {
        return spentCurrent;
    }

    @Override
    public String getDiscountText() {
        return discountText;
    }

    @Override
    public String getPeriodLabel() {
        return periodLabel;
    }

    @Override
    public String getCountingUtil() {
        return countingUtil;
    }


    /**
     * The numeric fields are boxed Integer and Double so that an unset value stays null rather
     * than zero.
     */
    static final class Builder extends DiscountCard.RangedDiscount.Builder {
        private Integer discount;
        private Double spent;
        private String currencySuffix;
        private List<DiscountRange> discountRanges;
        private DiscountCard.RangedDiscount.Tier tier;
        private Double spentCurrent;
        private String discountText;
        private String periodLabel;
        private String countingUtil;

        Builder() {
        }

        @Override
        public DiscountCard.RangedDiscount.Builder setDiscount(int discount) {
            this.discount = discount;
            return this;
        }

        @Override
        public DiscountCard.RangedDiscount.Builder setSpent(double spent) {
            this.spent = spent;
            return this;
        }

        @Override
        public DiscountCard.RangedDiscount.Builder setCurrencySuffix(String currencySuffix) {
            this.currencySuffix = currencySuffix;
            return this;
        }

        @Override
        public DiscountCard.RangedDiscount.Builder setDiscountRanges(List<DiscountRange> discountRanges) {
            this.discountRanges = discountRanges;
            return this;
        }

        @Override
        public DiscountCard.RangedDiscount.Builder setTier(DiscountCard.RangedDiscount.Tier tier) {
            this.tier = tier;
            return this;
        }

        @Override
        public DiscountCard.RangedDiscount.Builder setSpentCurrent(double spentCurrent) {
            this.spentCurrent = spentCurrent;
            return this;
        }

        @Override
        public DiscountCard.RangedDiscount.Builder setDiscountText(String discountText) {
            this.discountText = discountText;
            return this;
        }

        @Override
        public DiscountCard.RangedDiscount.Builder setPeriodLabel(String periodLabel) {
            this.periodLabel = periodLabel;
            return this;
        }

        @Override
        public DiscountCard.RangedDiscount.Builder setCountingUtil(String countingUtil) {
            this.countingUtil = countingUtil;
            return this;
        }

        @Override
        public DiscountCard.RangedDiscount build() {
            return new RangedDiscountValue(
                    this.discount,
                    this.spent,
                    this.currencySuffix,
                    this.discountRanges,
                    this.tier,
                    this.spentCurrent,
                    this.discountText,
                    this.periodLabel,
                    this.countingUtil);
        }
    }
}
