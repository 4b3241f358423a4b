/*
 * Defers DataStore.getSyncIsPushReceives until call() runs, so the lookup executes on whichever
 * thread invokes the Callable. Its result is returned unchanged.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.db.DataStore;

import java.util.concurrent.Callable;

final class CachedClubsLoader implements Callable {

    private final DataStore dao;

    private CachedClubsLoader(DataStore dao) {
        this.dao = dao;
    }

    public static Callable of(DataStore dao) {
        return new CachedClubsLoader(dao);
    }

    @Override
    public Object call() {
        return dao.getSyncIsPushReceives();
    }
}
