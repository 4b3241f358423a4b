/*
 * Turns a stored UserDiscount entity into a CardType. It normalizes empty text fields to null and
 * packs the two cover URLs into the image list.
 */
package by.welrelio.android.idiscount.ui.addusercard.mapper;

import by.welrelio.android.idiscount.core.db.entity.UserDiscount;
import by.welrelio.android.idiscount.ui.addusercard.model.CardType;
import by.welrelio.android.idiscount.util.StringUtils;

import java.util.Arrays;

public class UserDiscountMapper {

    public CardType toCardType(UserDiscount userDiscount) {
        // build() throws IllegalStateException if the entity's name is null, because name is
        // required.
        return CardType.builder()
                .setId(userDiscount.getId())
                .setName(userDiscount.getName())
                .setBarcode(StringUtils.isEmpty(userDiscount.getBarcode()) ? null : userDiscount.getBarcode())
                .setAddress(StringUtils.isEmpty(userDiscount.getAddress()) ? null : userDiscount.getAddress())
                .setPhone(StringUtils.isEmpty(userDiscount.getTelephone()) ? null : userDiscount.getTelephone())
                .setEmail(StringUtils.isEmpty(userDiscount.getEmail()) ? null : userDiscount.getEmail())
                .setImageUrls(Arrays.asList(userDiscount.getCoverFirstUrl(), userDiscount.getCoverSecondUrl()))
                .build();
    }
}
