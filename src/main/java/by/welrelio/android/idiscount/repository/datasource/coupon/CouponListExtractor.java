package by.welrelio.android.idiscount.repository.datasource.coupon;

import by.welrelio.android.idiscount.core.api.entity.response.CouponListResponse;
import by.welrelio.android.idiscount.core.api.entity.response.CouponResponse;

import f.c.d_2;

import java.util.List;

final class CouponListExtractor implements d_2<CouponListResponse, List<CouponResponse>> {

    private static final CouponListExtractor INSTANCE = new CouponListExtractor();

    private CouponListExtractor() {
    }

    public static d_2<CouponListResponse, List<CouponResponse>> getInstance() {
        return INSTANCE;
    }

    @Override
    public List<CouponResponse> a(CouponListResponse couponListResponse) {
        return couponListResponse.getCoupons();
    }
}
