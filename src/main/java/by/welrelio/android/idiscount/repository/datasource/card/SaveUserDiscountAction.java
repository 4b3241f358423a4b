/*
 * Side-effect action that writes a stored-entity UserDiscount to DataStore. createUserCard runs it
 * in doOnSuccess, so only a successful request reaches the store.
 */
package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.core.db.entity.UserDiscount;

import rx.functions.Action1;

final class SaveUserDiscountAction implements Action1 {

    private final DataStore dao;

    private SaveUserDiscountAction(DataStore dao) {
        this.dao = dao;
    }

    public static Action1 of(DataStore dao) {
        return new SaveUserDiscountAction(dao);
    }

    @Override
    public void call(Object userDiscount) {
        dao.saveUserDiscount((UserDiscount) userDiscount);
    }

}
