/*
 * Immutable promo-code discount details carrying a single discount text. Values come from the
 * nested Builder; its setDiscountText stores the text and build wraps it in a new instance.
 */
package by.welrelio.android.idiscount.ui.card.model;

final class PromoCodeValue extends DiscountCard.PromoCode {
    private final String discountText;

    private PromoCodeValue(String discountText) {
        this.discountText = discountText;
    }

    @Override
    public String getDiscount() {
        return discountText;
    }


    static final class Builder extends DiscountCard.PromoCode.Builder {
        private String discountText;

        Builder() {
        }

        /**
         * A text that is never set leaves the built value's getDiscount returning null.
         */
        @Override
        public DiscountCard.PromoCode.Builder setDiscountText(String discountText) {
            this.discountText = discountText;
            return this;
        }

        @Override
        public DiscountCard.PromoCode build() {
            return new PromoCodeValue(
                    this.discountText);
        }
    }
}
