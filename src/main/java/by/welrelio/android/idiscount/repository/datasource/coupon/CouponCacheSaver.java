/*
 * Side-effect action in CouponDataSource.loadCoupon's doOnSuccess: it writes the coupon mapped
 * from the API response into the DataStore before the Single hands it to the subscriber, so an
 * exception thrown while saving becomes that Single's error.
 */
package by.welrelio.android.idiscount.repository.datasource.coupon;

import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.core.db.entity.Coupon;

import rx.functions.Action1;

final class CouponCacheSaver implements Action1<Coupon> {

    private final DataStore database;

    @Override
    public void call(Coupon coupon) {
        database.saveCoupon(coupon);
    }

    private CouponCacheSaver(DataStore database) {
        this.database = database;
    }

    public static Action1<Coupon> create(DataStore database) {
        return new CouponCacheSaver(database);
    }
}
