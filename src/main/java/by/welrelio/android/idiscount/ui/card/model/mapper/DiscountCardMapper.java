/*
 * Turns a stored Discount entity into a DiscountCard by resolving its numeric type code to a
 * DiscountType and using that type to choose one of three injected mappers for the card's details.
 * Company data goes through CompanyMapper, and the other fields are copied straight from the
 * entity into DiscountCard.builder().
 */
package by.welrelio.android.idiscount.ui.card.model.mapper;

import by.welrelio.android.idiscount.core.db.entity.Discount;
import by.welrelio.android.idiscount.ui.card.model.DiscountCard;
import by.welrelio.android.idiscount.ui.card.mapper.discount.DiscountMapper;
import by.welrelio.android.idiscount.ui.card.mapper.company.CompanyMapper;
import by.welrelio.android.idiscount.ui.card.mapper.discountpercent.DiscountPercentMapper;
import by.welrelio.android.idiscount.ui.card.mapper.discountdetail.DiscountDetailMapper;

public class DiscountCardMapper {

    private final CompanyMapper companyMapper;
    private final DiscountMapper accumulativeMapper;
    private final DiscountPercentMapper fixedMapper;
    private final DiscountDetailMapper pointsMapper;

    /**
     * Parameters arrive in a different order than the fields are declared (accumulative, fixed,
     * points, company), so callers must match this signature rather than the field list.
     */
    public DiscountCardMapper(DiscountMapper accumulativeMapper, DiscountPercentMapper fixedMapper, DiscountDetailMapper pointsMapperB, CompanyMapper companyMapper) {
        this.accumulativeMapper = accumulativeMapper;
        this.fixedMapper = fixedMapper;
        this.pointsMapper = pointsMapperB;
        this.companyMapper = companyMapper;
    }

    public DiscountCard toDiscountCard(Discount entity) {
        // Resolved first because both setType and toDiscountBody need it; an unknown code throws
        // here before companyMapper or any details mapper runs.
        DiscountCard.DiscountType discountType = toDiscountType(entity.getDiscountType());
        return DiscountCard.builder()
                .setId(entity.getId())
                .setCompany(companyMapper.map(entity.getCompany()))
                .setCover(entity.getCover())
                .setCode(entity.getCode())
                .setType(discountType)
                .setDetails(toDiscountBody(entity, discountType))
                .setReceivePush(entity.isReceivePush())
                .setFavorite(entity.isFavorite())
                .build();
    }

    // Maps the stored discount type code to its enum value
    private DiscountCard.DiscountType toDiscountType(int discountType) {
        switch (discountType) {
            case 1: return DiscountCard.DiscountType.FIXED;
            case 2: return DiscountCard.DiscountType.ACCUMULATIVE;
            case 5: return DiscountCard.DiscountType.POINTS;
            // Any code other than 1, 2 or 5, such as 3, throws IllegalArgumentException with the
            // message "wrong discountType = 3".
            default:
                throw new IllegalArgumentException(String.format("wrong discountType = %d", discountType));
        }
    }

    private DiscountCard.DiscountBase toDiscountBody(Discount entity, DiscountCard.DiscountType discountType) {
        switch (discountType) {
            case FIXED:
                return fixedMapper.map(entity);
            case ACCUMULATIVE:
                return accumulativeMapper.map(entity);
            case POINTS:
                return pointsMapper.map(entity);
            // Unreachable while DiscountType has only these three constants; it takes effect only
            // if a constant is added without a branch here.
            default:
                throw new IllegalArgumentException(String.format("wrong discountType = %s", discountType.name()));
        }
    }
}
