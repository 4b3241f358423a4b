/*
 * Abstract value types for a coupon, the shops attached to it and its stamp-based periodic gift.
 * Each type has a chained builder reached through a static newBuilder method, which returns the
 * package-private concrete builder. Callers set values on that builder and then call build(),
 * which checks the required values and returns an immutable model. Code outside the package sees
 * only these abstract types and never names the concrete classes.
 */
package by.welrelio.android.idiscount.ui.coupon.model;

import java.util.List;

/**
 * Read-only view of a coupon; no setters exist, so a built coupon can only be replaced by building
 * another.
 */
public abstract class Coupon2 {
    public abstract long getCompanyId();
    public abstract String getName();
    public abstract String getCondition();
    public abstract String getExpirationTime();
    public abstract String getLifeTime();
    public abstract String getImageUrl();
    public abstract int getDiscountType();
    public abstract String getCompanyUrl();
    public abstract boolean isUsed();
    public abstract boolean isExpired();
    public abstract List<Shop2> getShop();
    public abstract Shop2 getShopContact();
    public abstract String getBarcode();
    public abstract PeriodicGift getPeriodicGift();

    /**
     * Each call returns a fresh, empty builder, so values set on one builder never leak into
     * another coupon.
     */
    public static CouponBuilder newBuilder() {
        return new CouponModel.CouponModelBuilder();
    }

    /**
     * Stamp progress for a coupon, exposed as a current count and a maximum count.
     */
    public abstract static class PeriodicGift {

        public abstract int getCurrentStampsCount();
        public abstract int getMaxStampsCount();

        /**
         * Returns a new builder; both counts must be set before build() succeeds.
         */
        public static PeriodicGiftBuilder newBuilder() {
            return new PeriodicGiftModel.PeriodicGiftModelBuilder();
        }

        public abstract static class PeriodicGiftBuilder {
            public abstract PeriodicGiftBuilder setCurrentStampsCount(int currentStampsCount);

            public abstract PeriodicGiftBuilder setMaxStampsCount(int maxStampsCount);

            public abstract PeriodicGift build();
        }
    }

    /**
     * Contact data for one shop; getShop returns a list of these, and getShopContact returns a
     * single one.
     */
    public abstract static class Shop2 {

        public abstract String getName();
        public abstract String getAddress();
        public abstract String getPhone();
        public abstract String getEmail();

        /**
         * Returns a new builder; name and address are required by build(), while phone and email
         * may stay unset.
         */
        public static ShopBuilder newBuilder() {
            return new ShopModel.ShopModelBuilder();
        }

        public abstract static class ShopBuilder {

            public abstract ShopBuilder setName(String name);

            public abstract ShopBuilder setAddress(String address);

            public abstract ShopBuilder setPhone(String phone);

            public abstract ShopBuilder setEmail(String email);

            public abstract Shop2 build();
        }
    }

    /**
     * Every setter returns the same builder, so calls can be chained before one final build().
     */
    public abstract static class CouponBuilder {
        public abstract CouponBuilder setCompanyId(long companyId);

        public abstract CouponBuilder setName(String name);

        public abstract CouponBuilder setCondition(String condition);

        public abstract CouponBuilder setExpirationTime(String expirationTime);

        public abstract CouponBuilder setLifeTime(String lifeTime);

        public abstract CouponBuilder setImageUrl(String imageUrl);

        public abstract CouponBuilder setDiscountType(int discountType);

        public abstract CouponBuilder setCompanyUrl(String companyUrl);

        public abstract CouponBuilder setUsed(boolean used);

        public abstract CouponBuilder setExpired(boolean expired);

        public abstract CouponBuilder setShop(List<Shop2> shop);

        public abstract CouponBuilder setShopContact(Shop2 shopContact);

        public abstract CouponBuilder setBarcode(String barcode);

        public abstract CouponBuilder setPeriodicGift(PeriodicGift periodicGift);

        /**
         * Throws IllegalStateException if any required value was never set; condition, shop,
         * shopContact and periodicGift are optional and may remain null.
         */
        public abstract Coupon2 build();
    }
}
