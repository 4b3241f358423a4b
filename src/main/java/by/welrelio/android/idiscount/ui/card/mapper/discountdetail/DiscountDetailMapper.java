/*
 * Maps a Discount entity into the points-card model, copying spending, ranges, currency name and
 * suffix, point totals, the exchange rate and the description.
 */
package by.welrelio.android.idiscount.ui.card.mapper.discountdetail;

import by.welrelio.android.idiscount.core.db.entity.Discount;
import by.welrelio.android.idiscount.ui.card.model.DiscountCard;

public class DiscountDetailMapper {

    public DiscountCard.PointsDiscount map(Discount discount) {
        // Both the overall spent amount and the current-period amount are passed along with the
        // counting mode, leaving the choice between them to whatever reads the model.
        final double totalSpent = discount.getSpent();
        return DiscountCard.PointsDiscount.builder()
                .setDiscount(discount.getDiscount())
                .setSpent(totalSpent)
                .setDiscountRanges(discount.getDiscountRanges())
                .setCurrencyName(discount.getCurrency().getName())
                .setCurrencySuffix(discount.getCurrency().getSuffix())
                .setPointsAccumulated(discount.getPointsAccumulated())
                .setPointsAvailable(discount.getPointsAvailable())
                .setPointsExchangeRate(discount.getPointsExchangeRate())
                .setDescription(discount.getDescription())
                .setSpentCurrent(discount.getSpent_current())
                .setCountingUtil(discount.getCounting_util())
                .build();
    }

}
