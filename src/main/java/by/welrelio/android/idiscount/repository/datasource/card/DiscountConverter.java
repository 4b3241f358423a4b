/*
 * Maps one API-side Discount through EntityMapper.mapDiscount as an RxJava Func1. Its input is the
 * api entity type, distinct from the db entity Discount that DataStore.saveDiscount takes.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.api.entity.Discount;
import by.welrelio.android.idiscount.repository.mapper.EntityMapper;

import rx.functions.Func1;

final class DiscountConverter implements Func1 {

    private final EntityMapper mapper;

    private DiscountConverter(EntityMapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 of(EntityMapper mapper) {
        return new DiscountConverter(mapper);
    }

    @Override
    public Object call(Object discount) {
        return mapper.mapDiscount((Discount) discount);
    }
}
