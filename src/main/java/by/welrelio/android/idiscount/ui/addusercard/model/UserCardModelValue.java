/*
 * Immutable value holding one user's card data, with CardType as its public face.
 * CardType.builder() hands out the nested BuilderImpl, and BuilderImpl.build() is the only place
 * that calls the private constructor. The builder collects the fields and rejects a missing id,
 * name or image list. equals, hashCode and toString are written by hand over all seven fields.
 * Barcode, address, phone and email may be null, and every comparison and hash handles that case.
 */
package by.welrelio.android.idiscount.ui.addusercard.model;

import java.util.List;

final class UserCardModelValue extends CardType {

    private final long userId;
    private final String userName;
    private final String barcode;
    private final String address;
    private final String phone;
    private final String email;
    private final List<String> imageUrls;

    private UserCardModelValue(long userId,
                               String userName,
                               String barcode,
                               String address,
                               String phone,
                               String email,
                               List<String> imageUrls) {
        // Name and imageUrls must never be null. Because of this, equals and hashCode can call
        // their methods directly without null checks.
        this.userId = userId;
        if (userName == null) {
            throw new NullPointerException("Null name");
        }
        this.userName = userName;
        this.barcode = barcode;
        this.address = address;
        this.phone = phone;
        this.email = email;
        if (imageUrls == null) {
            throw new NullPointerException("Null imageUrls");
        }
        // The list is stored as given, so a change made by the caller through its own reference
        // shows up in this value.
        this.imageUrls = imageUrls;
    }

    @Override
    public long getId() {
        return userId;
    }

    @Override
    public String getName() {
        return userName;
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
        return "UserCardModel{"
                + "id=" + userId + ", "
                + "name=" + userName + ", "
                + "barcode=" + barcode + ", "
                + "address=" + address + ", "
                + "phone=" + phone + ", "
                + "email=" + email + ", "
                + "imageUrls=" + imageUrls
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any CardType can match, not only this class, because each field is read through the
        // abstract getters. Equality is exact, and it is also case-sensitive for the strings.
        if (o instanceof CardType) {
            CardType that = (CardType) o;
            return (this.userId == that.getId())
                    && (this.userName.equals(that.getName()))
                    && (this.barcode == null
                    ? that.getBarcode() == null
                    : this.barcode.equals(that.getBarcode()))
                    && (this.address == null
                    ? that.getAddress() == null
                    : this.address.equals(that.getAddress()))
                    && (this.phone == null
                    ? that.getPhone() == null
                    : this.phone.equals(that.getPhone()))
                    && (this.email == null
                    ? that.getEmail() == null
                    : this.email.equals(that.getEmail())) && (this.imageUrls.equals(that.getImageUrls()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The running hash starts at 1 and is multiplied by 1000003 before each field is XORed in.
        // Example: with userId 5, h becomes 1000003 and then 1000003 ^ 5 = 1000006.
        int h = 1;
        h *= 1000003;
        // Folds the upper 32 bits of the long into the lower ones. The compound ^= then narrows
        // the result to int.
        h ^= (userId >>> 32) ^ userId;
        h *= 1000003;
        h ^= userName.hashCode();
        h *= 1000003;
        // A null optional field adds 0. This matches equals, which treats two nulls as equal.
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

    /**
     * Mutable collector that build() turns into a UserCardModelValue. It can be reused, and each
     * build() creates a new value from whatever is currently set.
     */
    static final class BuilderImpl extends CardType.Builder {
        /**
         * The id is boxed so that build() can tell "never set" apart from a real id of 0.
         */
        private Long id;
        private String name;
        private String barcode;
        private String address;
        private String telephone;
        private String email;
        private List<String> imageUrls;

        @Override
        public CardType.Builder setId(long id) {
            this.id = id;
            return this;
        }

        @Override
        public CardType.Builder setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public CardType.Builder setBarcode(String barcode) {
            this.barcode = barcode;
            return this;
        }

        @Override
        public CardType.Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        @Override
        public CardType.Builder setPhone(String telephone) {
            this.telephone = telephone;
            return this;
        }

        @Override
        public CardType.Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        @Override
        public CardType.Builder setImageUrls(List<String> imageUrls) {
            this.imageUrls = imageUrls;
            return this;
        }

        @Override
        public CardType build() {
            // Collects the name of each required property that is unset. Example: if id and
            // imageUrls are both missing, the message is "Missing required properties: id
            // imageUrls".
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.name == null) {
                missing += " name";
            }
            if (this.imageUrls == null) {
                missing += " imageUrls";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The optional fields are passed through as they are, so any that were never set stay
            // null in the value.
            return new UserCardModelValue(
                    this.id,
                    this.name,
                    this.barcode,
                    this.address,
                    this.telephone,
                    this.email,
                    this.imageUrls);
        }
    }
}
