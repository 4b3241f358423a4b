package by.welrelio.android.idiscount.repository.datasource.card;

import f.c.e_2;

import java.util.List;

final class CardListCombiner implements e_2 {

    private static final CardListCombiner INSTANCE = new CardListCombiner();

    private CardListCombiner() {
    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object cached, Object remote) {
        return CardDataSource.mergeUserDiscountPages((List) cached, (List) remote);
    }
}
