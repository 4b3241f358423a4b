/*
 * Immutable shop contact record, created only through its nested builder. build() requires name
 * and address, listing any that are missing in one IllegalStateException, then passes all four
 * values to the private constructor. The constructor checks name and address for null again, so
 * those two fields are always non-null on any instance. phone and email are optional and handled
 * as nullable in toString, equals and hashCode.
 */
package by.welrelio.android.idiscount.ui.coupon.model;

final class ShopModel extends Coupon2.Shop2 {
    private final String name;
    private final String address;
    private final String phone;
    private final String email;

    /**
     * Private, so instances come only from ShopModelBuilder.build(); a null name is reported
     * before a null address is even checked.
     */
    private ShopModel(String name, String address, String phone, String email) {
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (address == null) {
            throw new NullPointerException("Null address");
        }
        this.address = address;
        // phone and email have no check and may be stored as null.
        this.phone = phone;
        this.email = email;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String toString() {
        return "Shop{"
                + "name=" + name
                + ", address=" + address
                + ", phone=" + phone
                + ", email=" + email
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Shop2, so equality also works for Shop2 values inside a coupon's shop list
        // when that list is compared in CouponModel.equals.
        if (o instanceof Coupon2.Shop2) {
            Coupon2.Shop2 that = (Coupon2.Shop2) o;
            // name and address use equals directly because they are never null here; phone and
            // email use a null-aware comparison.
            return (this.name.equals(that.getName()))
                    && (this.address.equals(that.getAddress()))
                    && ((this.phone == null) ? (that.getPhone() == null) : this.phone.equals(that.getPhone()))
                    && ((this.email == null) ? (that.getEmail() == null) : this.email.equals(that.getEmail()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR scheme as the other models; a null phone or
        // email contributes 0, matching equals.
        int h = 1;
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.address.hashCode();
        h *= 1000003;
        h ^= (phone == null) ? 0 : this.phone.hashCode();
        h *= 1000003;
        h ^= (email == null) ? 0 : this.email.hashCode();
        return h;
    }

    static final class ShopModelBuilder extends Coupon2.Shop2.ShopBuilder {
        /**
         * All fields start null; only name and address must be set before build().
         */
        private String name;
        private String address;
        private String phone;
        private String email;

        @Override
        public Coupon2.Shop2.ShopBuilder setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public Coupon2.Shop2.ShopBuilder setAddress(String address) {
            this.address = address;
            return this;
        }

        @Override
        public Coupon2.Shop2.ShopBuilder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        @Override
        public Coupon2.Shop2.ShopBuilder setEmail(String email) {
            this.email = email;
            return this;
        }

        @Override
        public Coupon2.Shop2 build() {
            // For example, a builder with only a name set fails with "Missing required properties:
            // address".
            String missing = "";
            if (this.name == null) {
                missing += " name";
            }
            if (this.address == null) {
                missing += " address";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Reached only when name and address are non-null, so the constructor's own null
            // checks cannot fail from this path.
            return new ShopModel(name, address, phone, email);
        }
    }
}
