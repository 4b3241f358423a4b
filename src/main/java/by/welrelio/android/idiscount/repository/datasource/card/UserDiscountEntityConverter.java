package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.api.entity.UserDiscount;
import by.welrelio.android.idiscount.repository.mapper.EntityMapper;

import f.c.d_2;

final class UserDiscountEntityConverter implements d_2 {

    private final EntityMapper mapper;

    private UserDiscountEntityConverter(EntityMapper mapper) {
        this.mapper = mapper;
    }

    public static d_2 of(EntityMapper mapper) {
        return new UserDiscountEntityConverter(mapper);
    }

    @Override
    public Object a(Object discount) {
        return mapper.mapUserDiscount((UserDiscount) discount);
    }
}
