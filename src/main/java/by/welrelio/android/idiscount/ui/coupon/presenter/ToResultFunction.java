/*
 * Stateless shared Func1 that widens a Success to Result through CouponUseCase.asResult. This
 * gives refreshCoupon's Single the same type that its error handler returns.
 */
package by.welrelio.android.idiscount.ui.coupon.presenter;

final class ToResultFunction implements rx.functions.Func1<CouponUseCase.Success, CouponUseCase.Result>{

  private final static ToResultFunction instance = new ToResultFunction();

  private ToResultFunction() {

  }

  public static rx.functions.Func1<CouponUseCase.Success, CouponUseCase.Result> getInstance() {
    return instance;
  }

  @Override
  public CouponUseCase.Result call(final CouponUseCase.Success success) {
    return CouponUseCase.asResult(success);
  }
}
