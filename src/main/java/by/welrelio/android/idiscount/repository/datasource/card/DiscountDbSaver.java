package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.core.db.entity.Discount;

import f.c.b_2;

final class DiscountDbSaver implements b_2 {

    private final DataStore dao;

    private DiscountDbSaver(DataStore dao) {
        this.dao = dao;
    }

    public static b_2 of(DataStore dao) {
        return new DiscountDbSaver(dao);
    }

    @Override
    public void a(Object discount) {
        dao.saveDiscount((Discount) discount);
    }
}
