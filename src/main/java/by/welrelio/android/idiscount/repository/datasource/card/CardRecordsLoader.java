/*
 * Defers DataStore.getSyncDeleteUserCards until call() runs, so the read executes on whichever
 * thread invokes the Callable. Its result is returned unchanged.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.db.DataStore;

import java.util.concurrent.Callable;

final class CardRecordsLoader implements Callable {

    private final DataStore dao;

    private CardRecordsLoader(DataStore dao) {
        this.dao = dao;
    }

    public static Callable of(DataStore dao) {
        return new CardRecordsLoader(dao);
    }

    @Override
    public Object call() {
        return dao.getSyncDeleteUserCards();
    }
}
