/*
 * Maps a raw List through EntityMapper.mapDiscounts as an RxJava Func1 and returns the mapper's
 * result. Input that is not a List fails the cast with ClassCastException.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.repository.mapper.EntityMapper;

import rx.functions.Func1;

import java.util.List;

final class CardConverter implements Func1 {

    private final EntityMapper mapper;

    private CardConverter(EntityMapper mapper) {
        this.mapper = mapper;
    }

    public static Func1 of(EntityMapper mapper) {
        return new CardConverter(mapper);
    }

    @Override
    public Object call(Object cards) {
        return mapper.mapDiscounts((List) cards);
    }
}
