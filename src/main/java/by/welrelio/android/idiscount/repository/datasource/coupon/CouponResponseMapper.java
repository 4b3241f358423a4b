package by.welrelio.android.idiscount.repository.datasource.coupon;

import by.welrelio.android.idiscount.core.api.entity.response.CouponResponse;
import by.welrelio.android.idiscount.core.db.entity.Coupon;
import by.welrelio.android.idiscount.repository.mapper.CouponMapper;

import f.c.d_2;

final class CouponResponseMapper implements d_2<CouponResponse, Coupon> {

    private final CouponMapper repository;

    @Override
    public Coupon a(CouponResponse response) {
        return repository.mapResponse(response);
    }

    private CouponResponseMapper(CouponMapper repository) {
        this.repository = repository;
    }

    public static d_2<CouponResponse, Coupon> create(CouponMapper repository) {
        return new CouponResponseMapper(repository);
    }
}
