package by.welrelio.android.idiscount.repository.datasource.card;

import f.c.d_2;

import java.util.List;

final class CardListTransformer implements d_2 {

    private final CardDataSource dataSource;

    private CardListTransformer(CardDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static d_2 of(CardDataSource dataSource) {
        return new CardListTransformer(dataSource);
    }

    @Override
    public Object a(Object remoteCards) {
        return dataSource.transformList((List) remoteCards);
    }
}
