/*
 * Immutable contact value holding a name and an address, created only through its nested Builder
 * because the constructor is private. Builder setters store one field each and return the builder
 * so calls can be chained; build passes the current fields into a new instance, so later setter
 * calls on the same builder leave contacts already built unchanged.
 */
package by.welrelio.android.idiscount.ui.card.model;

final class ContactValue extends DiscountCard.Company2.Contact {
    private final String name;
    private final String address;

    private ContactValue(String name,
                         String address) {
        this.name = name;
        this.address = address;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAddress() {
        return address;
    }


    static final class Builder extends DiscountCard.Company2.Contact.Builder {
        private String name;
        private String address;

        Builder() {
        }

        @Override
        public DiscountCard.Company2.Contact.Builder setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public DiscountCard.Company2.Contact.Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        /**
         * No field is required: anything never set reaches the contact as null, and build checks
         * nothing.
         */
        @Override
        public DiscountCard.Company2.Contact build() {
            return new ContactValue(
                    this.name,
                    this.address);
        }
    }
}
