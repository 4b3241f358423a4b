package by.welrelio.android.idiscount.repository.datasource.coupon;

import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.core.db.entity.Coupon;

import f.c.b_2;

final class CouponCacheSaver implements b_2<Coupon> {

    private final DataStore database;

    @Override
    public void a(Coupon coupon) {
        database.saveCoupon(coupon);
    }

    private CouponCacheSaver(DataStore database) {
        this.database = database;
    }

    public static b_2<Coupon> create(DataStore database) {
        return new CouponCacheSaver(database);
    }
}
