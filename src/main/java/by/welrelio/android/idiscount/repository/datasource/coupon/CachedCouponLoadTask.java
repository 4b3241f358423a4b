/*
 * Callable built by CouponDataSource.loadCachedCoupon that holds the data source and a coupon id.
 * Single.fromCallable runs it on each subscription, and call() returns what findCachedCoupon reads
 * from the DataStore, without any network request.
 */
package by.welrelio.android.idiscount.repository.datasource.coupon;

import by.welrelio.android.idiscount.core.db.entity.Coupon;

import java.util.concurrent.Callable;

final class CachedCouponLoadTask implements Callable<Coupon> {

    private final CouponDataSource dataSource;
    private final long couponId;

    private CachedCouponLoadTask(CouponDataSource dataSource, long couponId) {
        this.dataSource = dataSource;
        this.couponId = couponId;
    }

    public static Callable<Coupon> create(CouponDataSource dataSource, long couponId) {
        return new CachedCouponLoadTask(dataSource, couponId);
    }

    @Override
    public Coupon call() {
        return dataSource.findCachedCoupon(couponId);
    }
}
