/*
 * Function that converts an API UserDiscount into the stored entity through
 * EntityMapper.mapUserDiscount; it writes nothing itself. createUserCard uses it between
 * unwrapping the response and saving.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.api.entity.UserDiscount;
import by.welrelio.android.idiscount.repository.mapper.EntityMapper;

import rx.functions.Func1;

final class SaveDiscountFunc implements Func1 {

    private final EntityMapper mapper;

    private SaveDiscountFunc(EntityMapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 of(EntityMapper mapper) {
        return new SaveDiscountFunc(mapper);
    }

    @Override
    public Object call(Object userDiscount) {
        return mapper.mapUserDiscount((UserDiscount) userDiscount);
    }

}
