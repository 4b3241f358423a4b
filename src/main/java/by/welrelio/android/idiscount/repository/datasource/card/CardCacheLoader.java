/*
 * Defers DataStore.getClubCards until call() runs, so the read executes on whichever thread
 * invokes the Callable. The returned list is passed back untouched.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.db.DataStore;

import java.util.concurrent.Callable;

final class CardCacheLoader implements Callable {

    private final DataStore dao;

    private CardCacheLoader(DataStore dao) {
        this.dao = dao;
    }

    public static Callable of(DataStore dao) {
        return new CardCacheLoader(dao);
    }

    @Override
    public Object call() {
        return dao.getClubCards();
    }
}
