package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.core.db.entity.UserDiscount;

import f.c.b_2;

final class SaveUserDiscountAction implements b_2 {

    private final DataStore dao;

    private SaveUserDiscountAction(DataStore dao) {
        this.dao = dao;
    }

    public static b_2 of(DataStore dao) {
        return new SaveUserDiscountAction(dao);
    }

    @Override
    public void a(Object userDiscount) {
        dao.saveUserDiscount((UserDiscount) userDiscount);
    }

}
