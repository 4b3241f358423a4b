/*
 * Defers CardDataSource.getCachedDiscount for the card id fixed by of() until call() runs. The
 * lookup therefore executes on the invoking thread, and each instance always queries that same id.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import java.util.concurrent.Callable;

final class CardByIdLoader implements Callable {

    private final CardDataSource dataSource;
    private final long cardId;

    private CardByIdLoader(CardDataSource dataSource, long cardId) {
        this.dataSource = dataSource;
        this.cardId = cardId;
    }

    public static Callable of(CardDataSource dataSource, long cardId) {
        return new CardByIdLoader(dataSource, cardId);
    }

    @Override
    public Object call() {
        return dataSource.getCachedDiscount(cardId);
    }
}
