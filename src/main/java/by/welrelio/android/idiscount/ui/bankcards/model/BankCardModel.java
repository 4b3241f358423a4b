/*
 * Defines the bank card value seen by the screen (id, number, name and image URL) and a builder,
 * which is the only way shown to create one.
 */
package by.welrelio.android.idiscount.ui.bankcards.model;

public abstract class BankCardModel {

    public abstract long id();

    public abstract String number();

    public abstract String name();

    public abstract String imageUrl();

    public abstract static class Builder {

        public abstract Builder id(long id);

        public abstract Builder number(String number);

        public abstract Builder name(String name);

        public abstract Builder imageUrl(String imageUrl);

        public abstract BankCardModel build();

    }

    /**
     * Returns a new, empty builder on each call; all four properties must be set before build(),
     * or it throws IllegalStateException.
     */
    public static Builder builder() {
        return new AutoValue_BankCardModel.AutoValue_BankCardModel_Builder();
    }

}
