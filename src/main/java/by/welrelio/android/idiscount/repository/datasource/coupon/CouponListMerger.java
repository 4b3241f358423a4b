/*
 * Stateless singleton Func2 given to reduce in CouponDataSource.loadCoupons. Each call appends the
 * next page's coupons to the accumulated list through mergeLists, so the accumulator is the first
 * page's list, changed in place.
 */
package by.welrelio.android.idiscount.repository.datasource.coupon;

import by.welrelio.android.idiscount.core.db.entity.Coupon;

import rx.functions.Func2;

import java.util.List;

final class CouponListMerger implements Func2<List<Coupon>, List<Coupon>, List<Coupon>>{

    private static final CouponListMerger INSTANCE = new CouponListMerger();

    private CouponListMerger() {
    }

    public static Func2<List<Coupon>, List<Coupon>, List<Coupon>> getInstance() {
        return INSTANCE;
    }

    @Override
    public List<Coupon> call(List<Coupon> list1, List<Coupon> list2) {
        return CouponDataSource.mergeLists(list1, list2);
    }
}
