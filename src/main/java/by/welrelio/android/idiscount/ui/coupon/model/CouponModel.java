/*
 * Immutable coupon built only through the nested builder, which holds boxed values so that "never
 * set" can be told apart from zero or false. build() collects the name of every required value
 * still null, fails with all of them at once, and otherwise hands every value to the private
 * constructor. The constructor rejects nulls in required reference fields again, so non-null holds
 * for those fields on every instance. equals and hashCode cover all fourteen fields and treat the
 * four optional ones as possibly null.
 */
package by.welrelio.android.idiscount.ui.coupon.model;

import java.util.List;

/**
 * Final, so the getters always return exactly the values captured at construction.
 */
final class CouponModel extends Coupon2 {
    private final long companyId;
    private final String name;
    private final String condition;
    private final String expirationTime;
    private final String lifeTime;
    private final String imageUrl;
    private final int discountType;
    private final String companyUrl;
    private final boolean used;
    private final boolean expired;
    /**
     * Holds the list reference as passed to the builder, so later changes to that list show
     * through getShop and change equals and hashCode results.
     */
    private final List<Shop2> shop;
    private final Shop2 shopContact;
    private final String barcode;
    private final PeriodicGift periodicGift;

    /**
     * Private, so instances come only from CouponModelBuilder.build(); the primitive arguments
     * need no null checks.
     */
    private CouponModel(long companyId, String name, String condition,
                        String expirationTime, String lifeTime, String imageUrl,
                        int discountType, String companyUrl, boolean used, boolean expired,
                        List<Shop2> shop, Shop2 shopContact, String barcode, PeriodicGift periodicGift) {
        this.companyId = companyId;
        // Each required reference is checked before assignment, so a null throws
        // NullPointerException naming the field and no instance is created.
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        // condition has no check: it is optional and may be stored as null, as may shop,
        // shopContact and periodicGift.
        this.condition = condition;
        if (expirationTime == null) {
            throw new NullPointerException("Null expirationTime");
        }
        this.expirationTime = expirationTime;
        if (lifeTime == null) {
            throw new NullPointerException("Null lifeTime");
        }
        this.lifeTime = lifeTime;
        if (imageUrl == null) {
            throw new NullPointerException("Null imageUrl");
        }
        this.imageUrl = imageUrl;
        this.discountType = discountType;
        if (companyUrl == null) {
            throw new NullPointerException("Null companyUrl");
        }
        this.companyUrl = companyUrl;
        this.used = used;
        this.expired = expired;
        this.shop = shop;
        this.shopContact = shopContact;
        if (barcode == null) {
            throw new NullPointerException("Null barcode");
        }
        this.barcode = barcode;
        this.periodicGift = periodicGift;
    }

    @Override
    public long getCompanyId() {
        return companyId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getCondition() {
        return condition;
    }

    @Override
    public String getExpirationTime() {
        return expirationTime;
    }

    @Override
    public String getLifeTime() {
        return lifeTime;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int getDiscountType() {
        return discountType;
    }

    @Override
    public String getCompanyUrl() {
        return companyUrl;
    }

    @Override
    public boolean isUsed() {
        return used;
    }

    @Override
    public boolean isExpired() {
        return expired;
    }

    @Override
    public List<Shop2> getShop() {
        return shop;
    }

    @Override
    public Shop2 getShopContact() {
        return shopContact;
    }

    @Override
    public String getBarcode() {
        return barcode;
    }

    @Override
    public PeriodicGift getPeriodicGift() {
        return periodicGift;
    }

    @Override
    public String toString() {
        // Null optional fields print as "null" through string concatenation instead of throwing.
        return "CouponModel{"
                + "companyId=" + companyId
                + ", name=" + name
                + ", condition=" + condition
                + ", expirationTime=" + expirationTime
                + ", lifeTime=" + lifeTime
                + ", imageUrl=" + imageUrl
                + ", discountType=" + discountType
                + ", companyUrl=" + companyUrl
                + ", isUsed=" + used
                + ", isExpired=" + expired
                + ", shop=" + shop
                + ", shopContact=" + shopContact
                + ", barcode=" + barcode
                + ", periodicGift=" + periodicGift
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Coupon2 and compares through its getters, so a different Coupon2
        // implementation with the same values is equal.
        if (o instanceof Coupon2) {
            Coupon2 that = (Coupon2) o;
            // Required fields are compared with equals directly, because the constructor
            // guarantees they are non-null on this side.
            return (this.companyId == that.getCompanyId())
                    && (this.name.equals(that.getName()))
                    && ((this.condition == null) ? (that.getCondition() == null) : this.condition.equals(that.getCondition()))
                    && (this.expirationTime.equals(that.getExpirationTime()))
                    && (this.lifeTime.equals(that.getLifeTime()))
                    && (this.imageUrl.equals(that.getImageUrl()))
                    && (this.discountType == that.getDiscountType())
                    && (this.companyUrl.equals(that.getCompanyUrl()))
                    && ((this.used) == (that.isUsed()))
                    && ((this.expired) == (that.isExpired()))
                    && ((this.shop == null) ? (that.getShop() == null) : this.shop.equals(that.getShop()))
                    && ((this.shopContact == null) ? (that.getShopContact() == null) : this.shopContact.equals(that.getShopContact()))
                    && (this.barcode.equals(that.getBarcode()))
                    && ((this.periodicGift == null) ? (that.getPeriodicGift() == null) : this.periodicGift.equals(that.getPeriodicGift()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in one field's hash, so field order
        // affects the result; int overflow simply wraps.
        int h = 1;
        h *= 1000003;
        // Folds the 64-bit id into 32 bits the same way Long.hashCode does. For example, 5 gives
        // 5, and 2^32 + 1 gives 1 ^ 1 = 0.
        h ^= (int) (this.companyId ^ (this.companyId >>> 32));
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        // A null optional field contributes 0, matching equals, which treats two nulls as equal.
        h ^= (condition == null) ? 0 : this.condition.hashCode();
        h *= 1000003;
        h ^= this.expirationTime.hashCode();
        h *= 1000003;
        h ^= this.lifeTime.hashCode();
        h *= 1000003;
        h ^= this.imageUrl.hashCode();
        h *= 1000003;
        h ^= this.discountType;
        h *= 1000003;
        h ^= this.companyUrl.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        h ^= this.used ? 1231 : 1237;
        h *= 1000003;
        h ^= this.expired ? 1231 : 1237;
        h *= 1000003;
        h ^= (this.shop == null) ? 0 : this.shop.hashCode();
        h *= 1000003;
        h ^= (this.shopContact == null) ? 0 : this.shopContact.hashCode();
        h *= 1000003;
        h ^= this.barcode.hashCode();
        h *= 1000003;
        h ^= (periodicGift == null) ? 0 : this.periodicGift.hashCode();
        return h;
    }

    /**
     * Holds values until build(); the setters do no validation, so a null or a bad value only
     * surfaces when build() or the constructor runs.
     */
    static final class CouponModelBuilder extends CouponBuilder {
        /**
         * Boxed types start as null, which marks "not set"; setting 0 or false still counts as
         * set.
         */
        private Long companyId;
        private String name;
        private String condition;
        private String expirationTime;
        private String lifeTime;
        private String imageUrl;
        private Integer discountType;
        private String companyUrl;
        private Boolean used;
        private Boolean expired;
        private List<Shop2> shop;
        private Shop2 shopContact;
        private String barcode;
        private PeriodicGift periodicGift;

        @Override
        public CouponBuilder setCompanyId(long companyId) {
            this.companyId = companyId;
            return this;
        }

        @Override
        public CouponBuilder setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public CouponBuilder setCondition(String condition) {
            this.condition = condition;
            return this;
        }

        @Override
        public CouponBuilder setExpirationTime(String expirationTime) {
            this.expirationTime = expirationTime;
            return this;
        }

        @Override
        public CouponBuilder setLifeTime(String lifeTime) {
            this.lifeTime = lifeTime;
            return this;
        }

        @Override
        public CouponBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        @Override
        public CouponBuilder setDiscountType(int discountType) {
            this.discountType = discountType;
            return this;
        }

        @Override
        public CouponBuilder setCompanyUrl(String companyUrl) {
            this.companyUrl = companyUrl;
            return this;
        }

        @Override
        public CouponBuilder setUsed(boolean used) {
            this.used = used;
            return this;
        }

        @Override
        public CouponBuilder setExpired(boolean expired) {
            this.expired = expired;
            return this;
        }

        @Override
        public CouponBuilder setShop(List<Shop2> shop) {
            this.shop = shop;
            return this;
        }

        @Override
        public CouponBuilder setShopContact(Shop2 shopContact) {
            this.shopContact = shopContact;
            return this;
        }

        @Override
        public CouponBuilder setBarcode(String barcode) {
            this.barcode = barcode;
            return this;
        }

        @Override
        public CouponBuilder setPeriodicGift(PeriodicGift periodicGift) {
            this.periodicGift = periodicGift;
            return this;
        }

        @Override
        public Coupon2 build() {
            // Accumulates a space-prefixed name for each missing value. For example, if only name
            // and barcode were left unset, the message is "Missing required properties: name
            // barcode".
            String missing = "";
            if (this.companyId == null) {
                missing += " companyId";
            }
            if (this.name == null) {
                missing += " name";
            }
            if (this.expirationTime == null) {
                missing += " expirationTime";
            }
            if (this.lifeTime == null) {
                missing += " lifeTime";
            }
            if (this.imageUrl == null) {
                missing += " imageUrl";
            }
            if (this.discountType == null) {
                missing += " discountType";
            }
            if (this.companyUrl == null) {
                missing += " companyUrl";
            }
            // The message uses isUsed and isExpired, which match the getter names rather than the
            // field names.
            if (this.used == null) {
                missing += " isUsed";
            }
            if (this.expired == null) {
                missing += " isExpired";
            }
            if (this.barcode == null) {
                missing += " barcode";
            }
            // Failing here reports every missing value in one exception, whereas the constructor's
            // checks would stop at the first null.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed companyId, discountType, used and expired are unboxed here; the checks
            // above ensure none of them is null.
            return new CouponModel(companyId, name, condition, expirationTime, lifeTime, imageUrl, discountType, companyUrl, used, expired, shop, shopContact, barcode, periodicGift);
        }
    }
}
