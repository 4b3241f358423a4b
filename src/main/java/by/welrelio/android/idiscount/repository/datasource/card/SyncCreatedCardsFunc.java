package by.welrelio.android.idiscount.repository.datasource.card;

import f.c.d_2;

import java.util.List;

final class SyncCreatedCardsFunc implements d_2 {

    private final CardDataSource dataSource;

    private SyncCreatedCardsFunc(CardDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @SuppressWarnings("unchecked")
    public static d_2 of(CardDataSource dataSource) {
        return new SyncCreatedCardsFunc(dataSource);
    }

    @Override
    public Object a(Object o) {
        return dataSource.sendCreatedCards((List) o);
    }

}
