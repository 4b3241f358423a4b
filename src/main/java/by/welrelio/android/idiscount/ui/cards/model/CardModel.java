/*
 * Defines the card value type used by the card list, together with a nested image holder and
 * abstract builders for both. The static builder() methods return the package's concrete builders,
 * so models are made through setter chains ending in build(). Natural ordering looks only at id,
 * while the implementation's equality covers every field.
 */
package by.welrelio.android.idiscount.ui.cards.model;

public abstract class CardModel implements Comparable<CardModel> {

    /**
     * Returns a new empty builder each time, and build() throws until every property has been set.
     */
    public static CardModelBuilder builder() {
        return new CardModelImpl.CardModelImplBuilder();
    }

    /**
     * Natural ordering reuses compareById, so Collections.sort on a list of models yields
     * descending ids.
     */
    @Override
    public int compareTo(final CardModel o) {
        return compareById(o);
    }

    // Higher ids come first.
    public int compareById(final CardModel o) {
        // Example: this id 2 and o id 9 give 9 compared to 2, which is positive, so this sorts
        // after o. Equal ids return 0 even for models that are not equal.
        return Long.valueOf(o.id()).compareTo(this.id());
    }

    public abstract long id();

    public abstract int numericDiscountType();

    public abstract String name();

    public abstract String discount();

    public abstract String discountType();

    public abstract ImageData imageData();

    public abstract CardType cardType();

    public abstract boolean isNew();

    public abstract CardModelBuilder toBuilder();

    public enum CardType {
        CARD,
        USER_CARD,
        CLUB_CARD
    }

    public abstract static class CardModelBuilder {

        public abstract CardModelBuilder id(long id);

        public abstract CardModelBuilder numericDiscountType(int numericDiscountType);

        public abstract CardModelBuilder name(String name);

        public abstract CardModelBuilder discount(String discount);

        public abstract CardModelBuilder discountType(String discountType);

        public abstract CardModelBuilder imageData(ImageData imageData);

        public abstract CardModelBuilder cardType(CardType cardType);

        public abstract CardModelBuilder setNew(boolean isNew);

        public abstract CardModel build();

    }

    public abstract static class ImageData {

        /**
         * Like CardModel.builder(), this hands out a fresh builder whose build() requires both
         * imageType and image.
         */
        public static ImageDataBuilder builder() {
            return new ImageDataImpl.ImageDataImplBuilder();
        }

        public abstract ImageType imageType();

        public abstract String image();

        public enum ImageType {
            URL,
            BASE_64
        }

        public abstract static class ImageDataBuilder {

            public abstract ImageDataBuilder imageType(ImageType imageType);

            public abstract ImageDataBuilder image(String image);

            public abstract ImageData build();
        }
    }

}
