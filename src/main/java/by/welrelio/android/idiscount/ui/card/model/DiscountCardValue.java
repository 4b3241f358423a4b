/*
 * Immutable discount card value, created only through its nested Builder because the constructor
 * is private. The card keeps an id, a company, cover and code strings, a discount type,
 * type-specific details and two flags. Each builder setter stores one field and returns the
 * builder for chaining, and build hands every stored field to the constructor at once. The details
 * object is typed as the base class; the accumulative card screen casts it to RangedDiscount, so
 * the type and details must agree for that screen.
 */
package by.welrelio.android.idiscount.ui.card.model;

final class DiscountCardValue extends DiscountCard {
    private final long id;
    private final DiscountCard.Company2 company;
    private final String cover;
    private final String code;
    private final DiscountCard.DiscountType type;
    /**
     * Held as the base type; which concrete details class is stored depends on the caller, and
     * readers cast it.
     */
    private final DiscountCard.DiscountBase details;
    private final boolean receivePush;
    private final boolean favorite;

    private DiscountCardValue(long id,
                              DiscountCard.Company2 company,
                              String cover,
                              String code,
                              DiscountCard.DiscountType type,
                              DiscountCard.DiscountBase details,
                              boolean receivePush,
                              boolean favorite) {
        this.id = id;
        this.company = company;
        this.cover = cover;
        this.code = code;
        this.type = type;
        this.details = details;
        this.receivePush = receivePush;
        this.favorite = favorite;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public DiscountCard.Company2 getCompany() {
        return company;
    }

    @Override
    public String getCover() {
        return cover;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public DiscountCard.DiscountType getType() {
        return type;
    }

    @Override
    public DiscountCard.DiscountBase getDetails() {
        return details;
    }

    @Override
    public boolean isReceivePush() {
        return receivePush;
    }

    @Override
    public boolean isFavorite() {
        return favorite;
    }

    /**
     * Every instance answers null here, so any caller of getCatalog on this class has to handle a
     * missing catalog.
     */
    @Override
    public DiscountCard.Catalog getCatalog() {
        return null;
    }

    /**
     * The id and the two flags are held as boxed Long and Boolean so that unset can be told apart
     * from zero or false.
     */
    static final class Builder extends DiscountCard.Builder {
        private Long id;
        private DiscountCard.Company2 company;
        private String cover;
        private String code;
        private DiscountCard.DiscountType type;
        private DiscountCard.DiscountBase details;
        private Boolean receivePush;
        private Boolean favorite;

        Builder() {
        }

        @Override
        public DiscountCard.Builder setId(long id) {
            this.id = id;
            return this;
        }

        @Override
        public DiscountCard.Builder setCompany(DiscountCard.Company2 company) {
            this.company = company;
            return this;
        }

        @Override
        public DiscountCard.Builder setCover(String cover) {
            this.cover = cover;
            return this;
        }

        @Override
        public DiscountCard.Builder setCode(String code) {
            this.code = code;
            return this;
        }

        @Override
        public DiscountCard.Builder setType(DiscountCard.DiscountType type) {
            this.type = type;
            return this;
        }

        @Override
        public DiscountCard.Builder setDetails(DiscountCard.DiscountBase details) {
            this.details = details;
            return this;
        }

        @Override
        public DiscountCard.Builder setReceivePush(boolean receivePush) {
            this.receivePush = receivePush;
            return this;
        }

        @Override
        public DiscountCard.Builder setFavorite(boolean favorite) {
            this.favorite = favorite;
            return this;
        }

        @Override
        public DiscountCard build() {
            return new DiscountCardValue(
                    this.id,
                    this.company,
                    this.cover,
                    this.code,
                    this.type,
                    this.details,
                    this.receivePush,
                    this.favorite);
        }
    }
}
