/*
 * Defers CardDataSource.getCachedClubCard for the card id fixed by of() until call() runs. The
 * lookup executes on the invoking thread, and one instance always reads that same id.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import java.util.concurrent.Callable;

final class CardLoader implements Callable {

    private final CardDataSource dataSource;
    private final long cardId;

    private CardLoader(CardDataSource dataSource, long cardId) {
        this.dataSource = dataSource;
        this.cardId = cardId;
    }

    public static Callable of(CardDataSource dataSource, long cardId) {
        return new CardLoader(dataSource, cardId);
    }

    @Override
    public Object call() {
        return dataSource.getCachedClubCard(cardId);
    }
}
