/*
 * Public abstract view of a user card, with getters for its id, name, contacts, barcode and cover
 * image URLs. builder() returns the AutoUserCardModel.AutoBuilder, whose build() rejects a missing
 * id, name or imageUrls.
 */
package by.welrelio.android.idiscount.ui.usercard.model;

import java.util.List;

/**
 * UserCard data view-model
 *
 */
public abstract class UserCard {

    public abstract long getId();

    public abstract String getName();

    public abstract String getBarcode();

    public abstract String getAddress();

    public abstract String getPhone();

    public abstract String getEmail();

    public abstract List<String> getImageUrls();


    /**
     * Returns a new builder on every call, so builders are never shared between callers.
     */
    public static Builder builder() {
        return new AutoUserCardModel.AutoBuilder();
    }


    public abstract static class Builder {

        public abstract Builder setId(long id);

        public abstract Builder setName(String name);

        public abstract Builder setBarcode(String barcode);

        public abstract Builder setAddress(String address);

        public abstract Builder setPhone(String phone);

        public abstract Builder setEmail(String email);

        public abstract Builder setImageUrls(List<String> imageUrls);

        public abstract UserCard build();
    }
}
