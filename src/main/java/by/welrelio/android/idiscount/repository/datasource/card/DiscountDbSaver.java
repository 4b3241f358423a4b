/*
 * Writes each db-entity Discount it receives through DataStore.saveDiscount as an RxJava Action1.
 * The cast expects the core.db.entity type, not the API Discount.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.core.db.entity.Discount;

import rx.functions.Action1;

final class DiscountDbSaver implements Action1 {

    private final DataStore dao;

    private DiscountDbSaver(DataStore dao) {
        this.dao = dao;
    }

    public static Action1 of(DataStore dao) {
        return new DiscountDbSaver(dao);
    }

    @Override
    public void call(Object discount) {
        dao.saveDiscount((Discount) discount);
    }
}
