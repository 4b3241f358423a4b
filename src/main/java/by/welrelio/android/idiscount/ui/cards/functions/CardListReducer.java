package by.welrelio.android.idiscount.ui.cards.functions;

import by.welrelio.android.idiscount.ui.cards.mapper.CardMapper;
import f.c.d_2;
import java.util.List;

final class CardListReducer implements d_2 {

    private final CardMapper repository;

    private CardListReducer(final CardMapper repository) {
        this.repository = repository;
    }

    public static d_2 of(final CardMapper repository) {
        return new CardListReducer(repository);
    }

    @Override
    public Object a(final Object userDiscounts) {
        return repository.mapUserDiscounts((List) userDiscounts);
    }
}
