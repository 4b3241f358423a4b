/*
 * Abstract display value for one coupon. builder() hands out the concrete builder, and
 * compareByStatus orders coupons for list sorting. Valid coupons come before invalid ones, unused
 * valid coupons before used valid ones, and ties fall back to id in descending order.
 */
package by.welrelio.android.idiscount.ui.coupons.model;

public abstract class CouponModel implements Comparable {

    public abstract long getId();
    public abstract String getName();
    public abstract String getCompanyName();
    public abstract String getDiscount();
    public abstract String getCondition();
    public abstract String getExpirationTime();
    public abstract String getImageUrl();
    public abstract boolean isValid();
    public abstract boolean isUsed();
    public abstract boolean isNew();

    public static CouponModelBuilder builder() {
        return new AutoValueCouponModel.AutoValueCouponModelBuilder();
    }

    public abstract CouponModelBuilder toBuilder();

    /**
     * Uses raw Comparable, so a non-CouponModel argument fails with ClassCastException.
     */
    @Override
    public int compareTo(Object object) {
        return compareByStatus((CouponModel) object);
    }

    /**
     * A negative result means this coupon comes first. A valid, unused coupon with id 3 against a
     * valid, used one with id 9 gives -1, so id 3 sorts first. Two invalid coupons with ids 3 and
     * 9 give 1 from comparing 9 to 3, so the higher id sorts first.
     */
    public int compareByStatus(CouponModel coupon) {
        int result = 1;
        if ((!isValid() && !coupon.isValid()) || (isUsed() && coupon.isUsed() && isValid() == coupon.isValid())) {
            result = Long.valueOf(coupon.getId()).compareTo(getId());
        } else if ((isValid() || !coupon.isValid())) {
            if (isValid() && !coupon.isValid()) {
                result = -1;
            } else if (isValid() && isValid()) {
                // Coupon is valid case
                if (isUsed() != coupon.isUsed()) {
                    result = !isUsed() ? -1 : 1;
                } else {
                    result = Long.valueOf(coupon.getId()).compareTo(getId());
                }
            } else {
                result = 0;
            }
        }
        return result;
    }

    public static abstract class CouponModelBuilder {
        public abstract CouponModelBuilder setId(long id);
        public abstract CouponModelBuilder setName(String name);
        public abstract CouponModelBuilder setCompanyName(String companyName);
        public abstract CouponModelBuilder setDiscount(String discount);
        public abstract CouponModelBuilder setCondition(String condition);
        public abstract CouponModelBuilder setExpirationTime(String expirationTime);
        public abstract CouponModelBuilder setImageUrl(String imageUrl);
        public abstract CouponModelBuilder setValid(boolean isValid);
        public abstract CouponModelBuilder setUsed(boolean isUsed);
        public abstract CouponModelBuilder setNew(boolean isNew);
        public abstract CouponModel build();
    }
}
