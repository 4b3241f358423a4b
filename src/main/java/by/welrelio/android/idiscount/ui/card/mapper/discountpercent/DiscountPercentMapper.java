/*
 * Builds a promo-code card model whose only field is the discount shown with a percent sign, so 15
 * becomes "15%".
 */
package by.welrelio.android.idiscount.ui.card.mapper.discountpercent;

import by.welrelio.android.idiscount.core.db.entity.Discount;
import by.welrelio.android.idiscount.ui.card.model.DiscountCard;

public class DiscountPercentMapper {

    public DiscountCard.PromoCode map(Discount discount) {
        return DiscountCard.PromoCode.builder()
                .setDiscountText(String.format("%d%%", discount.getDiscount()))
                .build();
    }

}
