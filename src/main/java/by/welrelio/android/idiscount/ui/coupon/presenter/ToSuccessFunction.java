/*
 * Stateless Func1, kept as one shared instance, that wraps each refreshed Coupon2 in a new
 * CouponUseCase.Success. The presenter later unwraps that value with getModel.
 */
package by.welrelio.android.idiscount.ui.coupon.presenter;

import by.welrelio.android.idiscount.ui.coupon.model.Coupon2;

final class ToSuccessFunction implements rx.functions.Func1<Coupon2, CouponUseCase.Success> {

  private static final ToSuccessFunction instance = new ToSuccessFunction();

  private ToSuccessFunction(){
  }

  public static rx.functions.Func1<Coupon2, CouponUseCase.Success> getInstance() {
    return instance;
  }

  @Override
  public CouponUseCase.Success call(final Coupon2 coupon2) {
    return new CouponUseCase.Success(coupon2);
  }
}
