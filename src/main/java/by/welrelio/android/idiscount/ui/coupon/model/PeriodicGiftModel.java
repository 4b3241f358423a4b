/*
 * Immutable holder for two stamp counts, created only through its nested builder. The builder
 * keeps boxed counts so that an unset value can be detected, and build() fails listing both if
 * both are missing. No range or ordering rule is enforced between the counts, so any int values,
 * including negatives, are accepted.
 */
package by.welrelio.android.idiscount.ui.coupon.model;

final class PeriodicGiftModel extends Coupon2.PeriodicGift {
    private final int currentStampsCount;
    private final int maxStampsCount;

    /**
     * Private, so instances come only from PeriodicGiftModelBuilder.build().
     */
    private PeriodicGiftModel(int currentStampsCount, int maxStampsCount) {
        this.currentStampsCount = currentStampsCount;
        this.maxStampsCount = maxStampsCount;
    }

    @Override
    public int getCurrentStampsCount() {
        return currentStampsCount;
    }

    @Override
    public int getMaxStampsCount() {
        return maxStampsCount;
    }


    @Override
    public String toString() {
        return "PeriodicGift{"
                + "currentStampsCount=" + currentStampsCount
                + ", maxStampsCount=" + maxStampsCount
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares with any PeriodicGift through its getters, not just this class.
        if (o instanceof Coupon2.PeriodicGift) {
            Coupon2.PeriodicGift that = (Coupon2.PeriodicGift) o;
            return (this.currentStampsCount == that.getCurrentStampsCount())
                    && (this.maxStampsCount == that.getMaxStampsCount());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Worked example for counts 2 and 10: h becomes 1000003, then 1000003 ^ 2 = 1000001, and
        // the next multiply by 1000003 wraps past the int range before 10 is XORed in.
        int h = 1;
        h *= 1000003;
        h ^= this.currentStampsCount;
        h *= 1000003;
        h ^= this.maxStampsCount;
        return h;
    }

    static final class PeriodicGiftModelBuilder extends Coupon2.PeriodicGift.PeriodicGiftBuilder {
        /**
         * Null means "never set"; setting 0 still counts as set.
         */
        private Integer currentStampsCount;
        private Integer maxStampsCount;

        @Override
        public PeriodicGiftBuilder setCurrentStampsCount(int currentStampsCount) {
            this.currentStampsCount = currentStampsCount;
            return this;
        }

        @Override
        public PeriodicGiftBuilder setMaxStampsCount(int maxStampsCount) {
            this.maxStampsCount = maxStampsCount;
            return this;
        }

        @Override
        public Coupon2.PeriodicGift build() {
            String missing = "";
            if (this.currentStampsCount == null) {
                missing += " currentStampsCount";
            }
            if (this.maxStampsCount == null) {
                missing += " maxStampsCount";
            }
            // An empty string means both counts were set. Otherwise the message lists each missing
            // count, for example "Missing required properties: maxStampsCount".
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new PeriodicGiftModel(currentStampsCount, maxStampsCount);
        }
    }
}
