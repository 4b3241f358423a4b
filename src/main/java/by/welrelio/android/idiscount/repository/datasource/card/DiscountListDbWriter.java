/*
 * Writes each List it receives through DataStore.saveClubCards as an RxJava Action1. It returns
 * nothing, and non-List input fails the cast with ClassCastException.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.db.DataStore;

import rx.functions.Action1;

import java.util.List;

final class DiscountListDbWriter implements Action1 {

    private final DataStore dao;

    private DiscountListDbWriter(DataStore dao) {
        this.dao = dao;
    }

    public static Action1 of(DataStore dao) {
        return new DiscountListDbWriter(dao);
    }

    @Override
    public void call(Object clubCards) {
        dao.saveClubCards((List) clubCards);
    }
}
