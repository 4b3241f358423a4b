/*
 * Converts API discount, user discount and club entities into their database entities. Non-empty
 * image paths are turned into full URLs through ApiServiceFactory.buildUrl, and empty or null
 * paths become null. Nested parts are handled by the static mappers for ranges, currency and
 * company. Club cards reuse mapDiscount for every card they contain. The list methods map element
 * by element and keep the input order.
 */
package by.welrelio.android.idiscount.repository.mapper;

import by.welrelio.android.idiscount.core.api.ApiServiceFactory;
import by.welrelio.android.idiscount.core.api.entity.response.ClubCardsResponse;
import by.welrelio.android.idiscount.core.db.entity.ClubCard;
import by.welrelio.android.idiscount.core.db.entity.Discount;
import by.welrelio.android.idiscount.core.db.entity.UserDiscount;
import by.welrelio.android.idiscount.core.db.mapper.CompanyMapper;
import by.welrelio.android.idiscount.core.db.mapper.CurrencyMapper;
import by.welrelio.android.idiscount.core.db.mapper.DiscountRangeMapper;
import by.welrelio.android.idiscount.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class EntityMapper {

    /**
     * The currency is both mapped and read for its id, so getCurrency must not be null;
     * getPeriodCount and getSpent_current are unboxed with intValue and floatValue, so they must
     * not be null either, or a NullPointerException is thrown.
     */
    public Discount mapDiscount(by.welrelio.android.idiscount.core.api.entity.Discount discount) {
        Discount result = new Discount(
                discount.getId(),
                discount.getLimit(),
                discount.getPercent(),
                !StringUtils.isEmpty(discount.getImage()) ? ApiServiceFactory.buildUrl(discount.getImage()) : null,
                discount.getBrand(),
                discount.getCode(),
                discount.getSpent(),
                DiscountRangeMapper.toDiscountRanges(discount.getDiscountRanges()),
                CurrencyMapper.toCurrency(discount.getCurrency()),
                discount.getValidSince(),
                discount.getValidTill(),
                !StringUtils.isEmpty(discount.getLogo()) ? ApiServiceFactory.buildUrl(discount.getLogo()) : null,
                discount.getPeriod(),
                discount.getCurrency().getId(),
                true,
                discount.isPush(),
                discount.getCompanyId(),
                CompanyMapper.toCompany(discount.getCompany()),
                discount.getDiscountType(),
                discount.getPointsAccumulated(),
                discount.getPointsAvailable(),
                discount.getPointsExchangeRate(),
                discount.getPointsDaysToExpire(),
                discount.getClubId(),
                discount.getPeriodCount().intValue(),
                discount.getPeriodTitle(),
                discount.getDescription(),
                discount.getCounting_unit(),
                discount.getSpent_current().floatValue()
        );
        return result;
    }

    /**
     * Builds a new list in the same order; an empty input gives an empty list.
     */
    public List<Discount> mapDiscounts(List<by.welrelio.android.idiscount.core.api.entity.Discount> discounts) {
        List<Discount> result = new ArrayList<>();

        for (by.welrelio.android.idiscount.core.api.entity.Discount discount : discounts) {
            result.add(mapDiscount(discount));
        }

        return result;
    }

    /**
     * Both cover and turnover are treated as image paths and become full URLs only when they are
     * non-empty.
     */
    public UserDiscount mapUserDiscount(by.welrelio.android.idiscount.core.api.entity.UserDiscount discount) {
        return new UserDiscount(
                discount.getId(),
                !StringUtils.isEmpty(discount.getCover()) ? ApiServiceFactory.buildUrl(discount.getCover()) : null,
                !StringUtils.isEmpty(discount.getTurnover()) ? ApiServiceFactory.buildUrl(discount.getTurnover()) : null,
                discount.getCode(),
                discount.getEmail(),
                discount.getAddress(),
                discount.getPhone(),
                discount.getName()
        );
    }

    public List<UserDiscount> mapUserDiscounts(List<by.welrelio.android.idiscount.core.api.entity.UserDiscount> discounts) {
        List<UserDiscount> result = new ArrayList<>();

        for (by.welrelio.android.idiscount.core.api.entity.UserDiscount discount : discounts) {
            result.add(mapUserDiscount(discount));
        }

        return result;
    }

    public ClubCard mapClubCard(ClubCardsResponse.Club club) {
        // Every card goes through mapDiscount, so the non-null rules of that method apply to each
        // card; the result list is presized to the card count.
        List<by.welrelio.android.idiscount.core.api.entity.Discount> cards = club.getCards();
        List<Discount> mappedDiscounts = new ArrayList<>(cards.size());
        for (by.welrelio.android.idiscount.core.api.entity.Discount card : cards) {
            mappedDiscounts.add(mapDiscount(card));
        }
        return new ClubCard(
                club.getId(),
                club.getName(),
                !StringUtils.isEmpty(club.getImageUrl()) ? ApiServiceFactory.buildUrl(club.getImageUrl()) : null,
                club.getOwnerId(),
                mappedDiscounts
        );
    }

    /**
     * Keeps the club order; the list is presized to the input size.
     */
    public List<ClubCard> mapClubCards(List<ClubCardsResponse.Club> clubs) {
        List<ClubCard> result = new ArrayList<>(clubs.size());
        for (ClubCardsResponse.Club club : clubs) {
            result.add(mapClubCard(club));
        }
        return result;
    }

}
