/*
 * Wraps CouponMapper.toCouponModel as an RxJava Func1 so that CouponUseCase.loadCoupon can turn a
 * cached Coupon entity into a Coupon2 inside its Single chain. The constructor is private, so
 * instances come only from create.
 */
package by.welrelio.android.idiscount.ui.coupon.presenter;

import by.welrelio.android.idiscount.core.db.entity.Coupon;
import by.welrelio.android.idiscount.ui.coupon.model.Coupon2;
import by.welrelio.android.idiscount.ui.coupon.mapper.CouponMapper;

final class CouponModelMapper implements rx.functions.Func1<Coupon, Coupon2> {

  private final CouponMapper mapper;

  private CouponModelMapper(final CouponMapper mapper) {
    this.mapper = mapper;
  }

  public static rx.functions.Func1<Coupon, Coupon2> create(final CouponMapper mapper) {
    return new CouponModelMapper(mapper);
  }

  @Override
  public Coupon2 call(final Coupon coupon) {
    return mapper.toCouponModel(coupon);
  }
}
