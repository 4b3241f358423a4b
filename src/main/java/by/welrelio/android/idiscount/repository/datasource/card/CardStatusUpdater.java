package by.welrelio.android.idiscount.repository.datasource.card;

import f.c.b_2;

final class CardStatusUpdater implements b_2 {

    private final CardDataSource dataSource;
    private final long cardId;

    private CardStatusUpdater(CardDataSource dataSource, long cardId) {
        this.dataSource = dataSource;
        this.cardId = cardId;
    }

    public static b_2 of(CardDataSource dataSource, long cardId) {
        return new CardStatusUpdater(dataSource, cardId);
    }

    @Override
    public void a(Object enabled) {
        dataSource.updateCardStatus(cardId, (Boolean) enabled);
    }
}
