/*
 * Defers CardDataSource.getCachedUserDiscount for the card id fixed by of() until call() runs. The
 * lookup executes on the invoking thread, and each instance always targets that same id.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import java.util.concurrent.Callable;

final class DiscountByIdLoader implements Callable {

    private final CardDataSource dataSource;
    private final long cardId;

    private DiscountByIdLoader(CardDataSource dataSource, long cardId) {
        this.dataSource = dataSource;
        this.cardId = cardId;
    }

    public static Callable of(CardDataSource dataSource, long cardId) {
        return new DiscountByIdLoader(dataSource, cardId);
    }

    @Override
    public Object call() {
        return dataSource.getCachedUserDiscount(cardId);
    }
}
