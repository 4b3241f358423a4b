package by.welrelio.android.idiscount.ui.coupon.presenter;

final class ToResultFunction implements f.c.d_2<CouponUseCase.Success, CouponUseCase.Result>{

  private final static ToResultFunction instance = new ToResultFunction();

  private ToResultFunction() {

  }

  public static f.c.d_2<CouponUseCase.Success, CouponUseCase.Result> getInstance() {
    return instance;
  }

  @Override
  public CouponUseCase.Result a(final CouponUseCase.Success success) {
    return CouponUseCase.asResult(success);
  }
}
