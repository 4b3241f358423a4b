/*
 * Immutable CouponModel implementation with value equality, built through its nested builder. The
 * builder keeps each property in a boxed or reference field so that an unset one stays null. build
 * lists every unset property in one IllegalStateException; otherwise it passes the values to the
 * private constructor. equals and hashCode cover all ten properties. toBuilder seeds a new builder
 * from an existing model, so a changed copy can be made without touching the original.
 */
package by.welrelio.android.idiscount.ui.coupons.model;

final class AutoValueCouponModel extends CouponModel {

    /**
     * All reference fields are non-null after construction, because the constructor checks each
     * one.
     */
    private final long id;
    private final String name;
    private final String companyName;
    private final String discount;
    private final String condition;
    private final String expirationTime;
    private final String imageUrl;
    private final boolean isValid;
    private final boolean isUsed;
    private final boolean isNew;

    /**
     * Only build calls this, after its own null checks, so these checks restate the non-null rule
     * rather than catch builder gaps.
     */
    private AutoValueCouponModel(
            long id,
            String name,
            String companyName,
            String discount,
            String condition,
            String expirationTime,
            String imageUrl,
            boolean isValid,
            boolean isUsed,
            boolean isNew) {
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (companyName == null) {
            throw new NullPointerException("Null companyName");
        }
        this.companyName = companyName;
        if (discount == null) {
            throw new NullPointerException("Null discount");
        }
        this.discount = discount;
        if (condition == null) {
            throw new NullPointerException("Null condition");
        }
        this.condition = condition;
        if (expirationTime == null) {
            throw new NullPointerException("Null expirationTime");
        }
        this.expirationTime = expirationTime;
        if (imageUrl == null) {
            throw new NullPointerException("Null imageUrl");
        }
        this.imageUrl = imageUrl;
        this.isValid = isValid;
        this.isUsed = isUsed;
        this.isNew = isNew;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getCompanyName() {
        return companyName;
    }

    @Override
    public String getDiscount() {
        return discount;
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
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public boolean isValid() {
        return isValid;
    }

    @Override
    public boolean isUsed() {
        return isUsed;
    }

    @Override
    public boolean isNew() {
        return isNew;
    }

    /**
     * Prints every property under the abstract type name CouponModel.
     */
    @Override
    public String toString() {
        return "CouponModel{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "companyName=" + companyName + ", "
                + "discount=" + discount + ", "
                + "condition=" + condition + ", "
                + "expirationTime=" + expirationTime + ", "
                + "imageUrl=" + imageUrl + ", "
                + "isValid=" + isValid + ", "
                + "isUsed=" + isUsed + ", "
                + "isNew=" + isNew
                + "}";
    }

    /**
     * Accepts any CouponModel, not just this class, and compares through its getters. The string
     * fields here are never null, so calling equals on them cannot throw.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CouponModel) {
            CouponModel that = (CouponModel) o;
            return (this.id == that.getId())
                    && (this.name.equals(that.getName()))
                    && (this.companyName.equals(that.getCompanyName()))
                    && (this.discount.equals(that.getDiscount()))
                    && (this.condition.equals(that.getCondition()))
                    && (this.expirationTime.equals(that.getExpirationTime()))
                    && (this.imageUrl.equals(that.getImageUrl()))
                    && (this.isValid == that.isValid())
                    && (this.isUsed == that.isUsed())
                    && (this.isNew == that.isNew());
        }
        return false;
    }

    /**
     * Folds each property in declaration order: it multiplies the running value by 1000003, then
     * XORs in that property's hash. The long id is folded as its high half XORed with its low
     * half, and booleans use 1231 for true and 1237 for false, the same as Long and Boolean
     * hashCode. Equal models therefore always hash alike.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (int) ((id >>> 32) ^ id);
        h$ *= 1000003;
        h$ ^= name.hashCode();
        h$ *= 1000003;
        h$ ^= companyName.hashCode();
        h$ *= 1000003;
        h$ ^= discount.hashCode();
        h$ *= 1000003;
        h$ ^= condition.hashCode();
        h$ *= 1000003;
        h$ ^= expirationTime.hashCode();
        h$ *= 1000003;
        h$ ^= imageUrl.hashCode();
        h$ *= 1000003;
        h$ ^= isValid ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= isUsed ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= isNew ? 1231 : 1237;
        return h$;
    }

    /**
     * Returns a new builder preloaded with this model's values; setters on it leave this instance
     * unchanged.
     */
    @Override
    public CouponModel.CouponModelBuilder toBuilder() {
        return new AutoValueCouponModel.AutoValueCouponModelBuilder(this);
    }

    /**
     * Setters return the builder itself for chaining. build may be called again after further
     * setters, and each call makes a new model.
     */
    static final class AutoValueCouponModelBuilder extends CouponModel.CouponModelBuilder {
        /**
         * Boxed so that null marks a property that was never set; a primitive default of 0 or
         * false could not be told apart from a real value.
         */
        private Long id;
        private String name;
        private String companyName;
        private String discount;
        private String condition;
        private String expirationTime;
        private String imageUrl;
        private Boolean isValid;
        private Boolean isUsed;
        private Boolean isNew;
        /**
         * Starts with every property unset, so all ten must be given before build.
         */
        AutoValueCouponModelBuilder() {
        }
        /**
         * Copies every property, so a builder from toBuilder can build at once without further
         * setters.
         */
        AutoValueCouponModelBuilder(CouponModel source) {
            this.id = source.getId();
            this.name = source.getName();
            this.companyName = source.getCompanyName();
            this.discount = source.getDiscount();
            this.condition = source.getCondition();
            this.expirationTime = source.getExpirationTime();
            this.imageUrl = source.getImageUrl();
            this.isValid = source.isValid();
            this.isUsed = source.isUsed();
            this.isNew = source.isNew();
        }
        @Override
        public CouponModel.CouponModelBuilder setId(long id) {
            this.id = id;
            return this;
        }
        @Override
        public CouponModel.CouponModelBuilder setName(String name) {
            this.name = name;
            return this;
        }
        @Override
        public CouponModel.CouponModelBuilder setCompanyName(String companyName) {
            this.companyName = companyName;
            return this;
        }
        @Override
        public CouponModel.CouponModelBuilder setDiscount(String discount) {
            this.discount = discount;
            return this;
        }
        @Override
        public CouponModel.CouponModelBuilder setCondition(String condition) {
            this.condition = condition;
            return this;
        }
        @Override
        public CouponModel.CouponModelBuilder setExpirationTime(String expirationTime) {
            this.expirationTime = expirationTime;
            return this;
        }
        @Override
        public CouponModel.CouponModelBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }
        /**
         * Stored boxed, so after any call the flag counts as set, even when it is false.
         */
        @Override
        public CouponModel.CouponModelBuilder setValid(boolean isValid) {
            this.isValid = isValid;
            return this;
        }
        @Override
        public CouponModel.CouponModelBuilder setUsed(boolean isUsed) {
            this.isUsed = isUsed;
            return this;
        }
        @Override
        public CouponModel.CouponModelBuilder setNew(boolean isNew) {
            this.isNew = isNew;
            return this;
        }
        /**
         * Collects the name of each unset property rather than failing on the first. For example,
         * a builder without name and imageUrl throws "Missing required properties: name imageUrl".
         */
        @Override
        public CouponModel build() {
            String missing = "";
            if (id == null) {
                missing += " id";
            }
            if (name == null) {
                missing += " name";
            }
            if (companyName == null) {
                missing += " companyName";
            }
            if (discount == null) {
                missing += " discount";
            }
            if (condition == null) {
                missing += " condition";
            }
            if (expirationTime == null) {
                missing += " expirationTime";
            }
            if (imageUrl == null) {
                missing += " imageUrl";
            }
            if (isValid == null) {
                missing += " isValid";
            }
            if (isUsed == null) {
                missing += " isUsed";
            }
            if (isNew == null) {
                missing += " isNew";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Every boxed value was checked above, so unboxing id and the three flags here cannot
            // throw.
            return new AutoValueCouponModel(
                    id,
                    name,
                    companyName,
                    discount,
                    condition,
                    expirationTime,
                    imageUrl,
                    isValid,
                    isUsed,
                    isNew);
        }
    }

}
