/*
 * Func1 that maps one page of CouponResponse objects to Coupon entities through
 * CouponMapper.mapCoupons, passing the list through a raw List cast. In
 * CouponDataSource.loadCoupons it runs once per page, after the responses are extracted and before
 * the pages are merged and saved.
 */
package by.welrelio.android.idiscount.repository.datasource.coupon;

import by.welrelio.android.idiscount.core.api.entity.response.CouponResponse;
import by.welrelio.android.idiscount.core.db.entity.Coupon;
import by.welrelio.android.idiscount.repository.mapper.CouponMapper;

import rx.functions.Func1;

import java.util.List;

final class CouponListRepositorySaver implements Func1<List<CouponResponse>, List<Coupon>> {

    private final CouponMapper repository;

    @Override
    public List<Coupon> call(List<CouponResponse> responses) {
        return repository.mapCoupons((List) responses);
    }

    private CouponListRepositorySaver(CouponMapper repository) {
        this.repository = repository;
    }

    public static Func1<List<CouponResponse>, List<Coupon>> create(CouponMapper repository) {
        return new CouponListRepositorySaver(repository);
    }
}
