package by.welrelio.android.idiscount.ui.coupon.presenter;

import f.i_2;

final class ErrorHandlerFunction implements f.c.d_2<Throwable, i_2<CouponUseCase.Result>> {

  private final CouponUseCase useCase;

  private ErrorHandlerFunction(final CouponUseCase useCase) {
    this.useCase = useCase;
  }

  public static f.c.d_2<Throwable, i_2<CouponUseCase.Result>> create(final CouponUseCase useCase) {
    return new ErrorHandlerFunction(useCase);
  }

  @Override
  public i_2<CouponUseCase.Result> a(final Throwable throwable) {
    return useCase.toErrorResult(throwable);
  }
}
