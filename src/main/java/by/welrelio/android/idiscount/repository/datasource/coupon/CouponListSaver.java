/*
 * Action run in doOnSuccess at the end of CouponDataSource.loadCoupons. It stores the merged
 * coupon list in the DataStore through the static persistCoupons bridge before the list reaches
 * the subscriber.
 */
package by.welrelio.android.idiscount.repository.datasource.coupon;

import by.welrelio.android.idiscount.core.db.entity.Coupon;

import rx.functions.Action1;

import java.util.List;

final class CouponListSaver implements Action1<List<Coupon>> {

    private final CouponDataSource dataSource;

    @Override
    public void call(List<Coupon> coupons) {
        CouponDataSource.persistCoupons(dataSource, coupons);
    }

    private CouponListSaver(CouponDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static Action1<List<Coupon>> create(CouponDataSource dataSource) {
        return new CouponListSaver(dataSource);
    }
}
