/*
 * Converts a stored UserDiscount into the UserCard shown on screen. It turns blank barcode and
 * contact strings into null so the view can hide their rows with a null check alone.
 */
package by.welrelio.android.idiscount.ui.usercard.mapper;

import by.welrelio.android.idiscount.core.db.entity.UserDiscount;
import by.welrelio.android.idiscount.ui.usercard.model.UserCard;
import by.welrelio.android.idiscount.util.StringUtils;

import java.util.Arrays;
import java.util.Collections;

/**
 * Mapper for converting UserDiscount(DB-model) to UserCard(view-model)
 *
 */

public class CardMapper {

    /**
     * Builds one or two image URLs. When the second cover is empty, the list holds only the first
     * cover; otherwise it holds both, in order. The activity relies on this when it shows page
     * indicators only for size 2. build() throws IllegalStateException if getName() returns null.
     */
    public UserCard map(UserDiscount source) {
        return UserCard.builder()
                .setId(source.getId())
                .setName(source.getName())
                .setBarcode(StringUtils.isEmpty(source.getBarcode()) ? null : source.getBarcode())
                .setAddress(StringUtils.isEmpty(source.getAddress()) ? null : source.getAddress())
                .setPhone(StringUtils.isEmpty(source.getTelephone()) ? null : source.getTelephone())
                .setEmail(StringUtils.isEmpty(source.getEmail()) ? null : source.getEmail())
                .setImageUrls(StringUtils.isEmpty(source.getCoverSecondUrl())
                        ? Collections.singletonList(source.getCoverFirstUrl())
                        : Arrays.asList(source.getCoverFirstUrl(), source.getCoverSecondUrl()))
                .build();
    }
}
