/*
 * Passes each Boolean it receives to CardDataSource.updateCardStatus as an RxJava Action1. It
 * pairs that value with the card id captured by of(), so an instance always updates that one card.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import rx.functions.Action1;

final class CardStatusUpdater implements Action1 {

    private final CardDataSource dataSource;
    private final long cardId;

    private CardStatusUpdater(CardDataSource dataSource, long cardId) {
        this.dataSource = dataSource;
        this.cardId = cardId;
    }

    public static Action1 of(CardDataSource dataSource, long cardId) {
        return new CardStatusUpdater(dataSource, cardId);
    }

    @Override
    public void call(Object enabled) {
        dataSource.updateCardStatus(cardId, (Boolean) enabled);
    }
}
