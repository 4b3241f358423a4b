package by.welrelio.android.idiscount.repository.datasource.card;

import by.welrelio.android.idiscount.core.db.DataStore;

import f.c.b_2;

import java.util.List;

final class DiscountListDbWriter implements b_2 {

    private final DataStore dao;

    private DiscountListDbWriter(DataStore dao) {
        this.dao = dao;
    }

    public static b_2 of(DataStore dao) {
        return new DiscountListDbWriter(dao);
    }

    @Override
    public void a(Object clubCards) {
        dao.saveClubCards((List) clubCards);
    }
}
