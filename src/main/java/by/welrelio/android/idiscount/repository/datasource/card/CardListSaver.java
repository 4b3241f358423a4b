package by.welrelio.android.idiscount.repository.datasource.card;

import f.c.b_2;

import java.util.List;

final class CardListSaver implements b_2 {

    private final CardDataSource dataSource;

    private CardListSaver(CardDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static b_2 of(CardDataSource dataSource) {
        return new CardListSaver(dataSource);
    }

    @Override
    public void a(Object remoteCards) {
        dataSource.saveToDb((List) remoteCards);
    }
}
