/*
 * Turns a stored club card and its discounts into the screen model ClubCardData. Each discount
 * becomes one partner item, kept in the card's discount order. Each item gets a display label
 * built from its amount and a localized type name read from the Context's string resources.
 */
package by.welrelio.android.idiscount.ui.clubcard.mapper;

import android.content.Context;

import by.welrelio.android.idiscount.core.db.entity.ClubCard;
import by.welrelio.android.idiscount.core.db.entity.Discount;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.clubcard.model.ClubCardData;

import java.util.ArrayList;
import java.util.List;

public class ClubCardMapper {

    private final Context context;

    public ClubCardMapper(Context context) {
        this.context = context;
    }

    /**
     * The item list is presized to the discount count. The last item flag is true when the partner
     * company's id equals the card's owner id. The final constructor argument is the first
     * discount's code, or null when the card has no discounts.
     */
    public ClubCardData mapCard(ClubCard card) {
        List<ClubCardData.ClubPartnerItem> items = new ArrayList<ClubCardData.ClubPartnerItem>(
                card.getDiscounts().size());

        for (Discount discount : card.getDiscounts()) {
            ClubCardData.ClubPartnerItem item = new ClubCardData.ClubPartnerItem(
                    discount.getId(),
                    discount.getCompany().getBrand(),
                    discount.getCompany().getCategory(),
                    String.format("%d%%, %s", discount.getDiscount(), describeDiscountType(discount.getDiscountType())),
                    discount.getCompany().getLogoUrl(),
                    discount.isFavorite(),
                    discount.getDiscount(),
                    discount.getDiscountType(),
                    card.getOwnerId() == discount.getCompany().getId()
            );
            items.add(item);
        }
        return new ClubCardData(card.getId(), card.getName(), card.getLogoUrl(),
                items, card.getDiscounts().isEmpty() ? null : card.getDiscounts().get(0).getCode());
    }

    /**
     * Discount type 2 with amount 15 gives the label "15%, " followed by the funded_card string.
     * Any type other than 1, 2 or 5 keeps the empty string, so the label ends as "15%, ".
     */
    private String describeDiscountType(final int discountType) {
        String result = "";

        switch (discountType) {
            case 1:
                result = context.getString(R.string.fixed_card);
                break;
            case 2:
                result = context.getString(R.string.funded_card);
                break;
            case 5:
                result = context.getString(R.string.points);
                break;
        }

        return result;
    }
}
