/*
 * Func1 that serves as refreshCoupon's onErrorResumeNext handler. It forwards each Throwable to
 * the use case's package-private toErrorResult and returns that Single in place of the failed one.
 */
package by.welrelio.android.idiscount.ui.coupon.presenter;

import rx.Single;

final class ErrorHandlerFunction implements rx.functions.Func1<Throwable, Single<CouponUseCase.Result>> {

  private final CouponUseCase useCase;

  private ErrorHandlerFunction(final CouponUseCase useCase) {
    this.useCase = useCase;
  }

  public static rx.functions.Func1<Throwable, Single<CouponUseCase.Result>> create(final CouponUseCase useCase) {
    return new ErrorHandlerFunction(useCase);
  }

  @Override
  public Single<CouponUseCase.Result> call(final Throwable throwable) {
    return useCase.toErrorResult(throwable);
  }
}
