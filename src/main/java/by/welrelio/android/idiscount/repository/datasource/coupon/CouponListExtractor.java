/*
 * Stateless singleton Func1 that runs first on each page in CouponDataSource.loadCoupons. It pulls
 * the coupon responses out of one list response, and the raw List cast retypes the list that
 * getCoupons returns as List<CouponResponse> without copying it.
 */
package by.welrelio.android.idiscount.repository.datasource.coupon;

import by.welrelio.android.idiscount.core.api.entity.response.CouponListResponse;
import by.welrelio.android.idiscount.core.api.entity.response.CouponResponse;

import rx.functions.Func1;

import java.util.List;

final class CouponListExtractor implements Func1<CouponListResponse, List<CouponResponse>> {

    private static final CouponListExtractor INSTANCE = new CouponListExtractor();

    private CouponListExtractor() {
    }

    public static Func1<CouponListResponse, List<CouponResponse>> getInstance() {
        return INSTANCE;
    }

    @Override
    public List<CouponResponse> call(CouponListResponse couponListResponse) {
        return (List) couponListResponse.getCoupons();
    }
}
