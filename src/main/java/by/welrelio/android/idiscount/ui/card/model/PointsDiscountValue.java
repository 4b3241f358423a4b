/*
 * Implements DiscountCard.PointsDiscount as an immutable value object that keeps eleven properties
 * in final fields. Values enter only through the nested Builder: each setter stores into a
 * nullable field, build() reports every unset property at once, and the private constructor then
 * rejects null references. equals and hashCode cover every property, with doubles compared through
 * their raw bit patterns, so instances can serve as keys in hash-based collections as long as the
 * discount ranges list they hold is not modified.
 */
package by.welrelio.android.idiscount.ui.card.model;

import by.welrelio.android.idiscount.core.db.entity.DiscountRange;

import java.util.List;

/**
 * Package-private and final, so code outside the package sees only the PointsDiscount type and
 * reaches this class through PointsDiscount.builder().
 */
final class PointsDiscountValue extends DiscountCard.PointsDiscount {
    private final int discount;
    private final double spent;
    private final String currencySuffix;
    /**
     * Keeps the list reference exactly as passed; changes a caller makes to that list after
     * build() show through getDiscountRanges and alter the results of equals and hashCode.
     */
    private final List<DiscountRange> discountRanges;
    private final double pointsAccumulated;
    private final double pointsAvailable;
    private final String currencyName;
    private final double pointsExchangeRate;
    private final String description;
    private final double spentCurrent;
    private final String countingUtil;

    /**
     * Private, so only Builder.build() in this class creates instances; the primitive parameters
     * cannot be null, which leaves the five reference parameters to be checked.
     */
    private PointsDiscountValue(int discount,
                        double spent,
                        String currencySuffix,
                        List<DiscountRange> discountRanges,
                        double pointsAccumulated,
                        double pointsAvailable,
                        String currencyName,
                        double pointsExchangeRate,
                        String description,
                        double spentCurrent,
                        String countingUtil) {
        this.discount = discount;
        this.spent = spent;
        // Reached only through build(), which has already rejected these nulls with
        // IllegalStateException; the checks keep the non-null invariant that equals and hashCode
        // rely on when they call methods on these fields.
        if (currencySuffix == null) {
            throw new NullPointerException("Null currencySuffix");
        }
        this.currencySuffix = currencySuffix;
        if (discountRanges == null) {
            throw new NullPointerException("Null discountRanges");
        }
        this.discountRanges = discountRanges;
        this.pointsAccumulated = pointsAccumulated;
        this.pointsAvailable = pointsAvailable;
        if (currencyName == null) {
            throw new NullPointerException("Null currencyName");
        }
        this.currencyName = currencyName;
        this.pointsExchangeRate = pointsExchangeRate;
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
        this.spentCurrent = spentCurrent;
        if (countingUtil == null) {
            throw new NullPointerException("Null countingUtil");
        }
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
    public double getPointsAccumulated() {
        return pointsAccumulated;
    }

    @Override
    public double getPointsAvailable() {
        return pointsAvailable;
    }

    @Override
    public String getCurrencyName() {
        return currencyName;
    }

    @Override
    public double getPointsExchangeRate() {
        return pointsExchangeRate;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public double getSpentCurrent() {
        return spentCurrent;
    }

    @Override
    public String getCountingUtil() {
        return countingUtil;
    }

    /**
     * Labels the output with the interface name PointsDiscount rather than the class name, and
     * prints the ranges through the list's own toString.
     */
    @Override
    public String toString() {
        return "PointsDiscount{"
                + "discount=" + discount
                + ", spent=" + spent
                + ", currencySuffix=" + currencySuffix
                + ", discountRanges=" + discountRanges
                + ", pointsAccumulated=" + pointsAccumulated
                + ", pointsAvailable=" + pointsAvailable
                + ", currencyName=" + currencyName
                + ", pointsExchangeRate=" + pointsExchangeRate
                + ", description=" + description
                + ", spentCurrent=" + spentCurrent
                + ", countingUtil=" + countingUtil
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any PointsDiscount implementation and reads the other side through its getters,
        // so equality does not require both objects to be PointsDiscountValue.
        if (o instanceof DiscountCard.PointsDiscount) {
            DiscountCard.PointsDiscount that = (DiscountCard.PointsDiscount) o;
            // Doubles are compared by Double.doubleToLongBits rather than ==, so two NaN values
            // count as equal while 0.0 and -0.0 do not, matching the hashCode below; strings and
            // the list use equals on this side, whose fields the constructor guarantees are
            // non-null.
            return (this.discount == that.getDiscount())
                    && (Double.doubleToLongBits(this.spent) == Double.doubleToLongBits(that.getSpent()))
                    && (this.currencySuffix.equals(that.getCurrencySuffix()))
                    && (this.discountRanges.equals(that.getDiscountRanges()))
                    && (Double.doubleToLongBits(this.pointsAccumulated) == Double.doubleToLongBits(that.getPointsAccumulated()))
                    && (Double.doubleToLongBits(this.pointsAvailable) == Double.doubleToLongBits(that.getPointsAvailable()))
                    && (this.currencyName.equals(that.getCurrencyName()))
                    && (Double.doubleToLongBits(this.pointsExchangeRate) == Double.doubleToLongBits(that.getPointsExchangeRate()))
                    && (this.description.equals(that.getDescription()))
                    && (Double.doubleToLongBits(this.spentCurrent) == Double.doubleToLongBits(that.getSpentCurrent()))
                    && (this.countingUtil.equals(that.getCountingUtil()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each property in field order, multiplies by the constant 1000003
        // and then XORs in that property's hash, so two equal PointsDiscountValue instances
        // produce the same hash.
        int h = 1;
        h *= 1000003;
        h ^= discount;
        h *= 1000003;
        // Folds the 64-bit pattern of the double into the hash: the high and low halves are XORed
        // and the compound assignment keeps the low 32 bits, so for spent = 1.0 (bits
        // 0x3FF0000000000000) the value mixed in is 0x3FF00000.
        h ^= (Double.doubleToLongBits(spent) >>> 32) ^ Double.doubleToLongBits(spent);
        h *= 1000003;
        h ^= currencySuffix.hashCode();
        h *= 1000003;
        h ^= discountRanges.hashCode();
        h *= 1000003;
        h ^= (Double.doubleToLongBits(pointsAccumulated) >>> 32) ^ Double.doubleToLongBits(pointsAccumulated);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(pointsAvailable) >>> 32) ^ Double.doubleToLongBits(pointsAvailable);
        h *= 1000003;
        h ^= currencyName.hashCode();
        h *= 1000003;
        h ^= (Double.doubleToLongBits(pointsExchangeRate) >>> 32) ^ Double.doubleToLongBits(pointsExchangeRate);
        h *= 1000003;
        h ^= description.hashCode();
        h *= 1000003;
        h ^= (Double.doubleToLongBits(spentCurrent) >>> 32) ^ Double.doubleToLongBits(spentCurrent);
        h *= 1000003;
        h ^= countingUtil.hashCode();
        return h;
    }

    /**
     * Mutable builder; boxed Integer and Double fields let null mean not set, which a primitive
     * default of 0 could not tell apart from an explicit zero.
     */
    static final class Builder extends DiscountCard.PointsDiscount.Builder {
        private Integer discount;
        private Double spent;
        private String currencySuffix;
        private List<DiscountRange> discountRanges;
        private Double pointsAccumulated;
        private Double pointsAvailable;
        private String currencyName;
        private Double pointsExchangeRate;
        private String description;
        private Double spentCurrent;
        private String countingUtil;

        /**
         * Each setter overwrites any earlier value and returns this for chaining, so calling one
         * twice keeps only the last value.
         */
        @Override
        public DiscountCard.PointsDiscount.Builder setDiscount(int discount) {
            this.discount = discount;
            return this;
        }

        @Override
        public DiscountCard.PointsDiscount.Builder setSpent(double spent) {
            this.spent = spent;
            return this;
        }

        @Override
        public DiscountCard.PointsDiscount.Builder setCurrencySuffix(String currencySuffix) {
            this.currencySuffix = currencySuffix;
            return this;
        }

        @Override
        public DiscountCard.PointsDiscount.Builder setDiscountRanges(List<DiscountRange> discountRanges) {
            this.discountRanges = discountRanges;
            return this;
        }

        @Override
        public DiscountCard.PointsDiscount.Builder setPointsAccumulated(double pointsAccumulated) {
            this.pointsAccumulated = pointsAccumulated;
            return this;
        }

        @Override
        public DiscountCard.PointsDiscount.Builder setPointsAvailable(double pointsAvailable) {
            this.pointsAvailable = pointsAvailable;
            return this;
        }

        @Override
        public DiscountCard.PointsDiscount.Builder setCurrencyName(String currencyName) {
            this.currencyName = currencyName;
            return this;
        }

        @Override
        public DiscountCard.PointsDiscount.Builder setPointsExchangeRate(double pointsExchangeRate) {
            this.pointsExchangeRate = pointsExchangeRate;
            return this;
        }

        @Override
        public DiscountCard.PointsDiscount.Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        @Override
        public DiscountCard.PointsDiscount.Builder setSpentCurrent(double spentCurrent) {
            this.spentCurrent = spentCurrent;
            return this;
        }

        @Override
        public DiscountCard.PointsDiscount.Builder setCountingUtil(String countingUtil) {
            this.countingUtil = countingUtil;
            return this;
        }

        @Override
        public DiscountCard.PointsDiscount build() {
            // Collects a space-separated list of every unset property so a single exception
            // reports all of them; leaving description and countingUtil unset, for example, yields
            // "Missing required properties: description countingUtil".
            String missing = "";
            if (this.discount == null) {
                missing += " discount";
            }
            if (this.spent == null) {
                missing += " spent";
            }
            if (this.currencySuffix == null) {
                missing += " currencySuffix";
            }
            if (this.discountRanges == null) {
                missing += " discountRanges";
            }
            if (this.pointsAccumulated == null) {
                missing += " pointsAccumulated";
            }
            if (this.pointsAvailable == null) {
                missing += " pointsAvailable";
            }
            if (this.currencyName == null) {
                missing += " currencyName";
            }
            if (this.pointsExchangeRate == null) {
                missing += " pointsExchangeRate";
            }
            if (this.description == null) {
                missing += " description";
            }
            if (this.spentCurrent == null) {
                missing += " spentCurrent";
            }
            if (this.countingUtil == null) {
                missing += " countingUtil";
            }
            // No instance is created unless every property was set; the builder keeps its values,
            // so calling build() again yields an equal instance.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed values are unboxed here, which cannot throw because each was checked
            // non-null above.
            return new PointsDiscountValue(
                    this.discount,
                    this.spent,
                    this.currencySuffix,
                    this.discountRanges,
                    this.pointsAccumulated,
                    this.pointsAvailable,
                    this.currencyName,
                    this.pointsExchangeRate,
                    this.description,
                    this.spentCurrent,
                    this.countingUtil);
        }
    }
}
