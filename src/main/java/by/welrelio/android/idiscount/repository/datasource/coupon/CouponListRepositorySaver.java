package by.welrelio.android.idiscount.repository.datasource.coupon;

import by.welrelio.android.idiscount.core.api.entity.response.CouponResponse;
import by.welrelio.android.idiscount.core.db.entity.Coupon;
import by.welrelio.android.idiscount.repository.mapper.CouponMapper;

import f.c.d_2;

import java.util.List;

final class CouponListRepositorySaver implements d_2<List<CouponResponse>, List<Coupon>> {

    private final CouponMapper repository;

    @Override
    public List<Coupon> a(List<CouponResponse> responses) {
        return repository.mapCoupons(responses);
    }

    private CouponListRepositorySaver(CouponMapper repository) {
        this.repository = repository;
    }

    public static d_2<List<CouponResponse>, List<Coupon>> create(CouponMapper repository) {
        return new CouponListRepositorySaver(repository);
    }
}
