/*
 * Callable wrapped by CouponDataSource.countNewCoupons in Single.fromCallable, so the DataStore's
 * countNewCoupons query runs at subscription time, once per subscription, and its Integer becomes
 * the Single's value.
 */
package by.welrelio.android.idiscount.repository.datasource.coupon;

import by.welrelio.android.idiscount.core.db.DataStore;

import java.util.concurrent.Callable;

final class CouponCountLoadTask implements Callable<Integer> {

    private final DataStore database;

    private CouponCountLoadTask(DataStore database) {
        this.database = database;
    }

    public static Callable<Integer> create(DataStore database) {
        return new CouponCountLoadTask(database);
    }

    @Override
    public Integer call()  {
        return database.countNewCoupons();
    }
}
