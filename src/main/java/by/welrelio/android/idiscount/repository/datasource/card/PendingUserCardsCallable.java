/*
 * Callable that reads the pending created-card records from DataStore when it is called.
 * syncCreatedCards wraps it in Single.fromCallable, so the read happens at subscription, not at
 * construction.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.db.DataStore;

import java.util.concurrent.Callable;

final class PendingUserCardsCallable implements Callable {

    private final DataStore dao;

    private PendingUserCardsCallable(DataStore dao) {
        this.dao = dao;
    }

    public static Callable of(DataStore dao) {
        return new PendingUserCardsCallable(dao);
    }

    @Override
    public Object call() {
        return dao.getSyncCreateUserCards();
    }

}
