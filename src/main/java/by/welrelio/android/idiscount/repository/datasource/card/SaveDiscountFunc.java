package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.api.entity.UserDiscount;
import by.welrelio.android.idiscount.repository.mapper.EntityMapper;

import f.c.d_2;

final class SaveDiscountFunc implements d_2 {

    private final EntityMapper mapper;

    private SaveDiscountFunc(EntityMapper mapper) {
        this.mapper = mapper;
    }

    public static d_2 of(EntityMapper mapper) {
        return new SaveDiscountFunc(mapper);
    }

    @Override
    public Object a(Object userDiscount) {
        return mapper.mapUserDiscount((UserDiscount) userDiscount);
    }

}
