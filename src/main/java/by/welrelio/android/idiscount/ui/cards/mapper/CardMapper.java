/*
 * Turns database entities (catalog discounts, user-made discounts and club cards) into CardModel
 * items for the cards list, with one mapper per entity and a list variant that maps each element
 * in order. Each item records its card type, and catalog items keep their numeric discount type.
 * Text labels come from string resources through the supplied Context. Image data is tagged as
 * either a URL or Base64. Bad input is not skipped: an unsupported discount type, or a user
 * discount with neither cover image, throws IllegalArgumentException.
 */
package by.welrelio.android.idiscount.ui.cards.mapper;

import android.content.Context;

import by.welrelio.android.idiscount.core.db.entity.ClubCard;
import by.welrelio.android.idiscount.core.db.entity.Discount;
import by.welrelio.android.idiscount.core.db.entity.UserDiscount;
import by.welrelio.android.idiscount.r.R;
import by.welrelio.android.idiscount.ui.cards.model.CardModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CardMapper {

    /**
     * Used only to read localized strings for the type labels.
     */
    private Context context;

    public CardMapper(Context context) {
        this.context = context;
    }

    /**
     * The builder calls run in order, so the label is resolved before the percentage and an
     * unsupported type throws before the percentage is computed. A null type fails when it is
     * unboxed in discountTypeName. Example: type 1 with discount 10 gives the fixed-card label and
     * "10%", while type 5 with an empty range list gives the points label and an empty percentage.
     */
    public CardModel mapDiscount(Discount discount) {
        return CardModel.builder()
                .id(discount.getId())
                .numericDiscountType(discount.getDiscountType())
                .name(discount.getBrand())
                .discountType(discountTypeName(discount.getDiscountType()))
                // points cards without ranges show no percentage
                .discount(discount.getDiscountType() == 5 && discount.getDiscountRanges().isEmpty()
                        ? "" : formatPercent(discount.getDiscount()))
                .imageData(CardModel.ImageData.builder()
                        .imageType(CardModel.ImageData.ImageType.URL)
                        .image(discount.getImage())
                        .build())
                .cardType(CardModel.CardType.CARD)
                .setNew(discount.isNew())
                .build();
    }

    /**
     * Keeps input order and presizes the result to the input size. One failing element aborts the
     * whole call, so there is no partial result.
     */
    public List<CardModel> mapDiscounts(List<Discount> discounts) {
        final int size = discounts.size();
        final List<CardModel> cards = new ArrayList<>(size);
        for (final Discount discount : discounts) {
            cards.add(mapDiscount(discount));
        }
        return cards;
    }

    public CardModel mapUserDiscount(UserDiscount userDiscount) {
        // The first cover wins, and the second is used only when the first is null. The type is
        // URL when the string starts with what ApiServiceFactory.buildUrl returns for an empty
        // path, and BASE_64 otherwise.
        final String firstImageUrl = userDiscount.getCoverFirstUrl();
        final String secondImageUrl = userDiscount.getCoverSecondUrl();
        final String image;
        final CardModel.ImageData.ImageType imageType;
        // images not hosted on the API server are stored as Base64 data
        if (firstImageUrl != null) {
            image = firstImageUrl;
            imageType = firstImageUrl.startsWith(by.welrelio.android.idiscount.core.api.ApiServiceFactory.buildUrl(""))
                    ? CardModel.ImageData.ImageType.URL
                    : CardModel.ImageData.ImageType.BASE_64;
        } else if (secondImageUrl != null) {
            image = secondImageUrl;
            imageType = secondImageUrl.startsWith(by.welrelio.android.idiscount.core.api.ApiServiceFactory.buildUrl(""))
                    ? CardModel.ImageData.ImageType.URL
                    : CardModel.ImageData.ImageType.BASE_64;
        } else {
            // Having no cover at all is treated as invalid input. The message carries the entity
            // id for tracing.
            throw new IllegalArgumentException(String.format(
                    "user discount %d firstImageUrl and secondImageUrl are nulls",
                    userDiscount.getId())
            );
        }
        // User cards carry no discount type, percentage or label, and are never flagged as new.
        return CardModel.builder()
                .id(userDiscount.getId())
                .numericDiscountType(0)
                .name(userDiscount.getName())
                .discount("")
                .discountType("")
                .imageData(CardModel.ImageData.builder()
                        .imageType(imageType)
                        .image(image)
                        .build())
                .cardType(CardModel.CardType.USER_CARD)
                .setNew(false)
                .build();
    }

    public List<CardModel> mapUserDiscounts(List<UserDiscount> userDiscounts) {
        final int size = userDiscounts.size();
        final List<CardModel> cards = new ArrayList<>(size);
        for (final UserDiscount userDiscount : userDiscounts) {
            cards.add(mapUserDiscount(userDiscount));
        }
        return cards;
    }

    /**
     * Club cards show the fixed club-card label as their type text and always load their logo as a
     * URL.
     */
    public CardModel mapClubCard(ClubCard clubCard) {
        return CardModel.builder()
                .id(clubCard.getId())
                .numericDiscountType(0)
                .name(clubCard.getName())
                .discount("")
                .discountType(context.getString(R.string.club_card))
                .imageData(CardModel.ImageData.builder()
                        .imageType(CardModel.ImageData.ImageType.URL)
                        .image(clubCard.getLogoUrl())
                        .build())
                .cardType(CardModel.CardType.CLUB_CARD)
                .setNew(clubCard.isNew())
                .build();
    }

    public List<CardModel> mapClubCards(List<ClubCard> clubCards) {
        final int size = clubCards.size();
        final List<CardModel> cards = new ArrayList<>(size);
        for (final ClubCard clubCard : clubCards) {
            cards.add(mapClubCard(clubCard));
        }
        return cards;
    }

    /**
     * Locale.US keeps the digits in ASCII whatever the device locale is. For example, 25 becomes
     * "25%" and null becomes an empty string.
     */
    private String formatPercent(Integer discount) {
        return discount != null ? String.format(Locale.US, "%d%%", discount) : "";
    }

    /**
     * Label lookup: 1 is fixed, 2 is funded and 5 is points. Any other value, including 3 and 4,
     * throws. Inside the list mappers, that single bad item stops the mapping of the whole list.
     */
    private String discountTypeName(Integer discountType) {
        switch (discountType) {
            case 1:
                return context.getString(R.string.fixed_card);
            case 2:
                return context.getString(R.string.funded_card);
            case 5:
                return context.getString(R.string.points);
            default:
                throw new IllegalArgumentException("wrong discount type: " + discountType);
        }
    }

}
