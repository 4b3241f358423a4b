/*
 * Implements CardModel as a value object with final fields, field-wise equals and hashCode, and a
 * readable toString. Construction goes only through CardModelImplBuilder. Its build() checks that
 * all eight properties were set and then calls the private constructor, which rejects null
 * references again. toBuilder() seeds a builder with every current value, so a modified copy can
 * be built while the original stays unchanged. equals and hashCode read the same fields in the
 * same order, so equal models always share a hash.
 */
package by.welrelio.android.idiscount.ui.cards.model;

import by.welrelio.android.idiscount.ui.cards.model.CardModel.CardModelBuilder;
import by.welrelio.android.idiscount.ui.cards.model.CardModel.CardType;
import by.welrelio.android.idiscount.ui.cards.model.CardModel.ImageData;

final class CardModelImpl extends CardModel {

    private final long id;
    private final int numericDiscountType;
    private final String name;
    private final String discount;
    private final String discountType;
    private final ImageData imageData;
    private final CardType cardType;
    private final boolean isNew;

    /**
     * The primitives id, numericDiscountType and isNew cannot be null, so only the five reference
     * fields are checked. Each throws NullPointerException naming the field.
     */
    private CardModelImpl(long id, int numericDiscountType, String name, String discount, String discountType,
                          ImageData imageData, CardType cardType, boolean isNew) {
        this.id = id;
        this.numericDiscountType = numericDiscountType;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (discount == null) {
            throw new NullPointerException("Null discount");
        }
        this.discount = discount;
        if (discountType == null) {
            throw new NullPointerException("Null discountType");
        }
        this.discountType = discountType;
        if (imageData == null) {
            throw new NullPointerException("Null imageData");
        }
        this.imageData = imageData;
        if (cardType == null) {
            throw new NullPointerException("Null cardType");
        }
        this.cardType = cardType;
        this.isNew = isNew;
    }

    @Override
    public long id() {
        return id;
    }

    @Override
    public int numericDiscountType() {
        return numericDiscountType;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String discount() {
        return discount;
    }

    @Override
    public String discountType() {
        return discountType;
    }

    @Override
    public ImageData imageData() {
        return imageData;
    }

    @Override
    public CardType cardType() {
        return cardType;
    }

    @Override
    public boolean isNew() {
        return isNew;
    }

    @Override
    public String toString() {
        return "CardModel{id=" + id + ", numericDiscountType=" + numericDiscountType + ", name=" + name
                + ", discount=" + discount + ", discountType=" + discountType + ", imageData=" + imageData
                + ", cardType=" + cardType + ", isNew=" + isNew + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any CardModel subclass is accepted, and its values are read through accessors. A model
        // from another implementation with identical values therefore counts as equal.
        if (o instanceof CardModel) {
            CardModel that = (CardModel) o;
            // Strings and imageData use equals, while primitives use ==. Because name and the
            // other references are non-null by construction, these calls cannot throw on this
            // side.
            return id == that.id()
                    && numericDiscountType == that.numericDiscountType()
                    && name.equals(that.name())
                    && discount.equals(that.discount())
                    && discountType.equals(that.discountType())
                    && imageData.equals(that.imageData())
                    && cardType.equals(that.cardType())
                    && isNew == that.isNew();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by the prime 1000003 and then XORs in one field. Int overflow
        // simply wraps, which mixes the bits. The field order matches equals.
        int h = 1;
        h *= 1000003;
        // Folds the upper 32 bits of the long into the lower ones. An id of 1L contributes 1, and
        // an id of 1L << 32 also contributes 1.
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= numericDiscountType;
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= discount.hashCode();
        h *= 1000003;
        h ^= discountType.hashCode();
        h *= 1000003;
        h ^= imageData.hashCode();
        h *= 1000003;
        h ^= cardType.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the same constants Boolean.hashCode uses for true and false.
        h ^= isNew ? 1231 : 1237;
        return h;
    }

    @Override
    public CardModelBuilder toBuilder() {
        // The copy builder starts fully populated, so calling build() straight away gives a model
        // equal to this one.
        return new CardModelImplBuilder(this);
    }

    /**
     * Mutable builder, not meant to be shared across threads while being filled.
     */
    static final class CardModelImplBuilder extends CardModelBuilder {

        /**
         * Boxed types let null stand for "not yet set" on the primitive properties, which build()
         * relies on to report omissions.
         */
        private Long id;
        private Integer numericDiscountType;
        private String name;
        private String discount;
        private String discountType;
        private ImageData imageData;
        private CardType cardType;
        private Boolean isNew;

        CardModelImplBuilder() {
        }

        /**
         * Reads every accessor of source, including one from another CardModel implementation, so
         * no property is left unset.
         */
        CardModelImplBuilder(CardModel source) {
            this.id = source.id();
            this.numericDiscountType = source.numericDiscountType();
            this.name = source.name();
            this.discount = source.discount();
            this.discountType = source.discountType();
            this.imageData = source.imageData();
            this.cardType = source.cardType();
            this.isNew = source.isNew();
        }

        @Override
        public CardModelBuilder id(long id) {
            this.id = id;
            return this;
        }

        @Override
        public CardModelBuilder numericDiscountType(int numericDiscountType) {
            this.numericDiscountType = numericDiscountType;
            return this;
        }

        /**
         * Setters accept null without complaint. A null name is only reported later, by build(),
         * as missing.
         */
        @Override
        public CardModelBuilder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        public CardModelBuilder discount(String discount) {
            this.discount = discount;
            return this;
        }

        @Override
        public CardModelBuilder discountType(String discountType) {
            this.discountType = discountType;
            return this;
        }

        @Override
        public CardModelBuilder imageData(ImageData imageData) {
            this.imageData = imageData;
            return this;
        }

        @Override
        public CardModelBuilder cardType(CardType cardType) {
            this.cardType = cardType;
            return this;
        }

        @Override
        public CardModelBuilder setNew(boolean isNew) {
            this.isNew = isNew;
            return this;
        }

        @Override
        public CardModel build() {
            // Collects each unset property name with a leading space. With name and cardType
            // unset, the message reads "Missing required properties: name cardType".
            String missing = "";
            if (id == null) {
                missing += " id";
            }
            if (numericDiscountType == null) {
                missing += " numericDiscountType";
            }
            if (name == null) {
                missing += " name";
            }
            if (discount == null) {
                missing += " discount";
            }
            if (discountType == null) {
                missing += " discountType";
            }
            if (imageData == null) {
                missing += " imageData";
            }
            if (cardType == null) {
                missing += " cardType";
            }
            if (isNew == null) {
                missing += " isNew";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxing id, numericDiscountType and isNew cannot throw here, because the checks
            // above already rejected nulls.
            return new CardModelImpl(id, numericDiscountType, name, discount, discountType, imageData,
                    cardType, isNew);
        }
    }
}
