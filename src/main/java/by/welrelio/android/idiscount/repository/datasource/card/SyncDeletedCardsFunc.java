package by.welrelio.android.idiscount.repository.datasource.card;

import f.c.d_2;

import java.util.List;

final class SyncDeletedCardsFunc implements d_2 {

    private final CardDataSource dataSource;

    private SyncDeletedCardsFunc(CardDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @SuppressWarnings("unchecked")
    public static d_2 of(CardDataSource dataSource) {
        return new SyncDeletedCardsFunc(dataSource);
    }

    @Override
    public Object a(Object o) {
        return dataSource.sendDeletedCards((List) o);
    }

}
