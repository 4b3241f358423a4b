/*
 * Wraps a CardMapper as an RxJava Func1. Each value it receives is cast to List and passed to
 * mapUserDiscounts, and that result is emitted in the value's place.
 */
package by.welrelio.android.idiscount.ui.cards.functions;

import by.welrelio.android.idiscount.ui.cards.mapper.CardMapper;
import rx.functions.Func1;
import java.util.List;

final class CardListReducer implements Func1 {

    private final CardMapper repository;

    private CardListReducer(final CardMapper repository) {
        this.repository = repository;
    }

    public static Func1 of(final CardMapper repository) {
        return new CardListReducer(repository);
    }

    @Override
    public Object call(final Object userDiscounts) {
        // Casting the raw Object to List throws ClassCastException for other types.
        return repository.mapUserDiscounts((List) userDiscounts);
    }
}
