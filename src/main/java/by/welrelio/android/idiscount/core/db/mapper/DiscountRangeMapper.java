/*
 * Converts API discount ranges, each a discount paired with an amount, into local DiscountRange
 * entities, one at a time or as a list.
 */
package by.welrelio.android.idiscount.core.db.mapper;

import by.welrelio.android.idiscount.core.db.entity.DiscountRange;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class DiscountRangeMapper {

    public static DiscountRange toDiscountRange(by.welrelio.android.idiscount.core.api.entity.DiscountRange range){
        return new DiscountRange(range.getDiscount(), range.getAmount());
    }

    /**
     * ranges must be non-null; an empty list returns an empty result, and element order is kept.
     */
    public static List<DiscountRange> toDiscountRanges(List<by.welrelio.android.idiscount.core.api.entity.DiscountRange> ranges){
        List<DiscountRange> discountRanges = new ArrayList<>();

        if(ranges.size() > 0){
            for(by.welrelio.android.idiscount.core.api.entity.DiscountRange range : ranges){
                discountRanges.add(toDiscountRange(range));
            }
        }

        return discountRanges;
    }
}
