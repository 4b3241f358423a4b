package by.welrelio.android.idiscount.ui.coupon.presenter;

final class CouponPresenterAction implements f.c.a_2 {
  private final CouponPresenter presenter;

  private CouponPresenterAction(CouponPresenter presenter) {
    this.presenter = presenter;
  }

  public static f.c.a_2 create(CouponPresenter presenter) {
    return new CouponPresenterAction(presenter);
  }

  @Override
  public void a() {
    presenter.onTerminate();
  }
}
