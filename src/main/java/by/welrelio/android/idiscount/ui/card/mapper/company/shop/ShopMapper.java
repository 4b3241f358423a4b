/*
 * Builds the card model's shop contact from a Shop entity, carrying over only its address and
 * name.
 */
package by.welrelio.android.idiscount.ui.card.mapper.company.shop;

import by.welrelio.android.idiscount.core.db.entity.Shop;
import by.welrelio.android.idiscount.ui.card.model.DiscountCard;

public class ShopMapper {
    public DiscountCard.Company2.Contact map(Shop shop) {
        return DiscountCard.Company2.Contact.builder()
                .setAddress(shop.getAddress())
                .setName(shop.getName())
                .build();
    }
}
