/*
 * Action0 that calls the presenter's package-private onTerminate. This lets refreshCoupon hide the
 * refresh indicator from doAfterTerminate.
 */
package by.welrelio.android.idiscount.ui.coupon.presenter;

final class CouponPresenterAction implements rx.functions.Action0 {
  private final CouponPresenter presenter;

  private CouponPresenterAction(CouponPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action0 create(CouponPresenter presenter) {
    return new CouponPresenterAction(presenter);
  }

  @Override
  public void call() {
    presenter.onTerminate();
  }
}
