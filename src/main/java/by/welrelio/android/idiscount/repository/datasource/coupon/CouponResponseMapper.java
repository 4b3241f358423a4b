/*
 * Func1 in CouponDataSource.loadCoupon that turns a single CouponResponse from the API into a
 * Coupon entity through CouponMapper.mapResponse. It runs after the shared transformer and before
 * CouponCacheSaver stores the result.
 */
package by.welrelio.android.idiscount.repository.datasource.coupon;

import by.welrelio.android.idiscount.core.api.entity.response.CouponResponse;
import by.welrelio.android.idiscount.core.db.entity.Coupon;
import by.welrelio.android.idiscount.repository.mapper.CouponMapper;

import rx.functions.Func1;

final class CouponResponseMapper implements Func1<CouponResponse, Coupon> {

    private final CouponMapper repository;

    @Override
    public Coupon call(CouponResponse response) {
        return repository.mapResponse(response);
    }

    private CouponResponseMapper(CouponMapper repository) {
        this.repository = repository;
    }

    public static Func1<CouponResponse, Coupon> create(CouponMapper repository) {
        return new CouponResponseMapper(repository);
    }
}
