/*
 * Defers DataStore.countNewClubCards until call() runs, so the query executes on whichever thread
 * invokes the Callable. Its result is returned unchanged to the caller.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.db.DataStore;

import java.util.concurrent.Callable;

final class CachedDiscountsLoader implements Callable {

    private final DataStore dao;

    private CachedDiscountsLoader(DataStore dao) {
        this.dao = dao;
    }

    public static Callable of(DataStore dao) {
        return new CachedDiscountsLoader(dao);
    }

    @Override
    public Object call() {
        return dao.countNewClubCards();
    }
}
