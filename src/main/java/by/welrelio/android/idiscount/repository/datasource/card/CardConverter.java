package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.repository.mapper.EntityMapper;

import f.c.d_2;

import java.util.List;

final class CardConverter implements d_2 {

    private final EntityMapper mapper;

    private CardConverter(EntityMapper mapper) {
        this.mapper = mapper;
    }

    public static d_2 of(EntityMapper mapper) {
        return new CardConverter(mapper);
    }

    @Override
    public Object a(Object cards) {
        return mapper.mapDiscounts((List) cards);
    }
}
