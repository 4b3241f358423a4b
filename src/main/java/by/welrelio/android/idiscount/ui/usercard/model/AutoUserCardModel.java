/*
 * Immutable value holder behind UserCard. UserCard.builder() hands out an AutoBuilder, whose
 * setters collect fields and whose build() checks that id, name and imageUrls were supplied before
 * calling the private constructor. The constructor repeats the null checks for name and imageUrls,
 * so every instance holds non-null values for those two, while barcode, address, phone and email
 * may be null. equals and hashCode cover all seven fields, and equals accepts any UserCard
 * implementation as the other side.
 */
package by.welrelio.android.idiscount.ui.usercard.model;

import java.util.List;

/**
 * UserCard data view-model
 *
 */
final class AutoUserCardModel extends UserCard {

    private final long id;
    private final String name;
    private final String barcode;
    private final String address;
    private final String phone;
    private final String email;
    /**
     * Kept as the reference passed in, so getImageUrls returns the caller's own list object.
     */
    private final List<String> imageUrls;

    private AutoUserCardModel(final long id, final String name, final String barcode, final String address,
                              final String phone, final String email, final List<String> imageUrls) {
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        this.barcode = barcode;
        this.address = address;
        this.phone = phone;
        this.email = email;
        if (imageUrls == null) {
            throw new NullPointerException("Null imageUrls");
        }
        this.imageUrls = imageUrls;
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
    public String getBarcode() {
        return barcode;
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
    public List<String> getImageUrls() {
        return imageUrls;
    }

    @Override
    public String toString() {
        return "UserCardModel{id=" + id + ", name=" + name + ", barcode=" + barcode + ", address=" + address
                + ", phone=" + phone + ", email=" + email + ", imageUrls=" + imageUrls + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any UserCard, not only this class, so the other side is read through its
        // getters. Optional fields compare null-safely, while name and imageUrls can call equals
        // directly because the constructor rejected null for both.
        if (o instanceof UserCard) {
            UserCard that = (UserCard) o;
            return id == that.getId()
                    && name.equals(that.getName())
                    && (barcode == null ? that.getBarcode() == null : barcode.equals(that.getBarcode()))
                    && (address == null ? that.getAddress() == null : address.equals(that.getAddress()))
                    && (phone == null ? that.getPhone() == null : phone.equals(that.getPhone()))
                    && (email == null ? that.getEmail() == null : email.equals(that.getEmail()))
                    && imageUrls.equals(that.getImageUrls());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in in declaration order, multiplying the running value by 1000003
        // before XOR-ing in each field's hash. A null optional field contributes 0 but still
        // shifts the result through the multiply.
        int h = 1;
        h *= 1000003;
        // Mixes the high and low 32 bits of the long id. Id 5 gives 0 ^ 5 = 5, while id -1 gives
        // 0xFFFFFFFF00000000, whose low int is 0.
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= (barcode == null) ? 0 : barcode.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : address.hashCode();
        h *= 1000003;
        h ^= (phone == null) ? 0 : phone.hashCode();
        h *= 1000003;
        h ^= (email == null) ? 0 : email.hashCode();
        h *= 1000003;
        h ^= imageUrls.hashCode();
        return h;
    }

    static final class AutoBuilder extends Builder {

        /**
         * Boxed so that null can mean never set; build() relies on this, since a primitive long
         * would default to 0 and could not be reported as missing.
         */
        private Long id;
        private String name;
        private String barcode;
        private String address;
        private String phone;
        private String email;
        private List<String> imageUrls;

        @Override
        public Builder setId(long id) {
            this.id = id;
            return this;
        }

        @Override
        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public Builder setBarcode(String barcode) {
            this.barcode = barcode;
            return this;
        }

        @Override
        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        @Override
        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        @Override
        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        @Override
        public Builder setImageUrls(List<String> imageUrls) {
            this.imageUrls = imageUrls;
            return this;
        }

        @Override
        public UserCard build() {
            // Collects the name of each unset required property with a leading space. With neither
            // id nor imageUrls set, the message is "Missing required properties: id imageUrls".
            // Optional fields are never checked.
            String missing = "";
            if (id == null) {
                missing = missing + " id";
            }
            if (name == null) {
                missing = missing + " name";
            }
            if (imageUrls == null) {
                missing = missing + " imageUrls";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoUserCardModel(id, name, barcode, address, phone, email, imageUrls);
        }

    }

}
