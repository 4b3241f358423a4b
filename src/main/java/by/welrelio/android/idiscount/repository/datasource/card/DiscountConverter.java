package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.api.entity.Discount;
import by.welrelio.android.idiscount.repository.mapper.EntityMapper;

import f.c.d_2;

final class DiscountConverter implements d_2 {

    private final EntityMapper mapper;

    private DiscountConverter(EntityMapper mapper) {
        this.mapper = mapper;
    }

    public static d_2 of(EntityMapper mapper) {
        return new DiscountConverter(mapper);
    }

    @Override
    public Object a(Object discount) {
        return mapper.mapDiscount((Discount) discount);
    }
}
