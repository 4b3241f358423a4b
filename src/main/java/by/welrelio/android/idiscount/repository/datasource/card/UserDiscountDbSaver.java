/*
 * Writes each db-entity UserDiscount it receives through DataStore.saveUserDiscount as an RxJava
 * Action1. The cast expects the core.db.entity type, not the API UserDiscount.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.core.db.entity.UserDiscount;

import rx.functions.Action1;

final class UserDiscountDbSaver implements Action1 {

    private final DataStore dao;

    private UserDiscountDbSaver(DataStore dao) {
        this.dao = dao;
    }

    public static Action1 of(DataStore dao) {
        return new UserDiscountDbSaver(dao);
    }

    @Override
    public void call(Object discount) {
        dao.saveUserDiscount((UserDiscount) discount);
    }
}
