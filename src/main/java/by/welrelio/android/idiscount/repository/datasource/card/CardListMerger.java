package by.welrelio.android.idiscount.repository.datasource.card;

import f.c.e_2;

import java.util.List;

final class CardListMerger implements e_2 {

    private static final CardListMerger INSTANCE = new CardListMerger();

    private CardListMerger() {
    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object cachedCards, Object remoteCards) {
        return CardDataSource.mergeDiscountPages((List) cachedCards, (List) remoteCards);
    }
}
