package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.core.db.entity.UserDiscount;

import f.c.b_2;

final class UserDiscountDbSaver implements b_2 {

    private final DataStore dao;

    private UserDiscountDbSaver(DataStore dao) {
        this.dao = dao;
    }

    public static b_2 of(DataStore dao) {
        return new UserDiscountDbSaver(dao);
    }

    @Override
    public void a(Object discount) {
        dao.saveUserDiscount((UserDiscount) discount);
    }
}
