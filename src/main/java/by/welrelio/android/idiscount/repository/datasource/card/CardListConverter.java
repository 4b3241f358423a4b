/*
 * Maps a raw List through EntityMapper.mapUserDiscounts as an RxJava Func1 and returns the
 * mapper's output. Input that is not a List throws ClassCastException at the cast.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.repository.mapper.EntityMapper;

import rx.functions.Func1;

import java.util.List;

final class CardListConverter implements Func1 {

    private final EntityMapper mapper;

    private CardListConverter(EntityMapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 of(EntityMapper mapper) {
        return new CardListConverter(mapper);
    }

    @Override
    public Object call(Object discounts) {
        return mapper.mapUserDiscounts((List) discounts);
    }
}
