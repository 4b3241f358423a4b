package by.welrelio.android.idiscount.repository.datasource.coupon;

import by.welrelio.android.idiscount.core.db.entity.Coupon;

import f.c.b_2;

import java.util.List;

final class CouponListSaver implements b_2<List<Coupon>> {

    private final CouponDataSource dataSource;

    @Override
    public void a(List<Coupon> coupons) {
        CouponDataSource.persistCoupons(dataSource, coupons);
    }

    private CouponListSaver(CouponDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static b_2<List<Coupon>> create(CouponDataSource dataSource) {
        return new CouponListSaver(dataSource);
    }
}
