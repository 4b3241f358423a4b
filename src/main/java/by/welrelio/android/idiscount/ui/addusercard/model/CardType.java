/*
 * Public abstract type for a user's card, with read-only getters and a fluent Builder. Callers
 * chain Builder setters and finish with build(). The only implementation reachable from builder()
 * is UserCardModelValue, whose build() requires id, name and imageUrls to be set.
 */
package by.welrelio.android.idiscount.ui.addusercard.model;

import java.util.List;

public abstract class CardType {

    /**
     * Each call returns a new, empty builder, so builders are never shared between callers.
     */
    public static Builder builder() {
        return new UserCardModelValue.BuilderImpl();
    }

    public abstract long getId();

    public abstract String getName();

    public abstract String getBarcode();

    public abstract String getAddress();

    public abstract String getPhone();

    public abstract String getEmail();

    public abstract List<String> getImageUrls();

    public abstract static class Builder {

        public abstract Builder setId(long id);

        public abstract Builder setName(String name);

        public abstract Builder setBarcode(String barcode);

        public abstract Builder setAddress(String address);

        public abstract Builder setPhone(String phone);

        public abstract Builder setEmail(String email);

        public abstract Builder setImageUrls(List<String> imageUrls);

        public abstract CardType build();
    }
}
