package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.repository.mapper.EntityMapper;

import f.c.d_2;

import java.util.List;

final class CardListConverter implements d_2 {

    private final EntityMapper mapper;

    private CardListConverter(EntityMapper mapper) {
        this.mapper = mapper;
    }

    public static d_2 of(EntityMapper mapper) {
        return new CardListConverter(mapper);
    }

    @Override
    public Object a(Object discounts) {
        return mapper.mapUserDiscounts((List) discounts);
    }
}
