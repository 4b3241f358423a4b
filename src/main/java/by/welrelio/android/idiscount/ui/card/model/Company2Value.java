package by.welrelio.android.idiscount.ui.card.model;

/**
 * Implements DiscountCard.Company2 with final fields for a company id, brand, main shop contact,
 * and phone, email and several URLs. The constructor is private, so the nested Builder is the only
 * way to create one. The builder collects values through chained setters, and build copies them
 * into a new Company2Value.
 */
final class Company2Value extends DiscountCard.Company2 {
    private final long companyId;
    private final String brand;
    private final DiscountCard.Company2.Contact mainShop;
    private final String logoUrl;
    private final String phone;
    private final String email;
    private final String url;
    private final String backgroundUrl;

    /**
     * Builder.build passes the fields in this order, so reordering parameters here means
     * reordering them there.
     */
    private Company2Value(long companyId,
                          String brand,
                          DiscountCard.Company2.Contact mainShop,
                          String logoUrl,
                          String phone,
                          String email,
                          String url,
                          String backgroundUrl) {
        this.companyId = companyId;
        this.brand = brand;
        this.mainShop = mainShop;
        this.logoUrl = logoUrl;
        this.phone = phone;
        this.email = email;
        this.url = url;
        this.backgroundUrl = backgroundUrl;
    }

    @Override
    public long getId() {
        return companyId;
    }

    @Override
    public String getBrand() {
        return brand;
    }

    @Override
    public DiscountCard.Company2.Contact getMainShop() {
        return mainShop;
    }

    @Override
    public String getLogoUrl() {
        return logoUrl;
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
    public String getUrl() {
        return url;
    }

    @Override
    public String getBackgroundUrl() {
        return backgroundUrl;
    }


    static final class Builder extends DiscountCard.Company2.Builder {
        /**
         * Held as a Long, so it stays null until setCompanyId runs. build unboxes it and throws
         * NullPointerException if the id was never set, which makes it required. Every other field
         * may stay null and passes through unchanged.
         */
        private Long companyId;
        private String brand;
        private DiscountCard.Company2.Contact mainShop;
        private String logoUrl;
        private String phone;
        private String email;
        private String url;
        private String backgroundUrl;

        /**
         * Package-private, so only code in this package can create a builder directly.
         */
        Builder() {
        }

        /**
         * Each setter overwrites any earlier value and returns this builder for chaining.
         */
        @Override
        public DiscountCard.Company2.Builder setCompanyId(long companyId) {
            this.companyId = companyId;
            return this;
        }

        @Override
        public DiscountCard.Company2.Builder setBrand(String brand) {
            this.brand = brand;
            return this;
        }

        @Override
        public DiscountCard.Company2.Builder setMainShop(DiscountCard.Company2.Contact mainShop) {
            this.mainShop = mainShop;
            return this;
        }

        @Override
        public DiscountCard.Company2.Builder setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
            return this;
        }

        @Override
        public DiscountCard.Company2.Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        @Override
        public DiscountCard.Company2.Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        @Override
        public DiscountCard.Company2.Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        @Override
        public DiscountCard.Company2.Builder setBackgroundUrl(String backgroundUrl) {
            this.backgroundUrl = backgroundUrl;
            return this;
        }

        @Override
        public DiscountCard.Company2 build() {
            // Each call builds a new value from the builder's current fields. One builder can
            // produce several values, and later setter calls do not change values already built.
            return new Company2Value(
                    this.companyId,
                    this.brand,
                    this.mainShop,
                    this.logoUrl,
                    this.phone,
                    this.email,
                    this.url,
                    this.backgroundUrl);
        }
    }
}
