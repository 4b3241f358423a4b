/*
 * Presenter for the coupon screen. loadCoupon reads the cached coupon and refreshCoupon fetches it
 * again; both pass through BasePresenter's defaultSingleTransformer and register their
 * subscriptions. Each delivered model is stored in the coupon field. The click handlers read that
 * field, log an analytics event and forward one of its values to the view, so they expect a load
 * or successful refresh to have completed first.
 */
package by.welrelio.android.idiscount.ui.coupon.presenter;

import android.util.Log;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.core.mvp.presenter.BasePresenter;
import by.welrelio.android.idiscount.ui.coupon.model.Coupon2;
import by.welrelio.android.idiscount.ui.coupon.view.CouponView;

import rx.Scheduler;

public class CouponPresenter extends BasePresenter<CouponView>{

  /**
   * Holds the last coupon from a load or a successful refresh. It is null until then and stays
   * unchanged when a refresh fails.
   */
  private Coupon2 coupon;
  private final CouponUseCase useCase;

  public CouponPresenter(final AppComponent appComponent,
                         final CouponUseCase useCase,
                         final Scheduler subscribeScheduler,
                         final Scheduler observeScheduler) {
    super(appComponent, subscribeScheduler, observeScheduler);
    this.useCase = useCase;
  }

  public void loadCoupon(long companyId) {
    addSubscription(useCase.loadCoupon(companyId)
        .compose(defaultSingleTransformer())
        .subscribe(new LoadCallback()));
  }

  public void resolveViewType() {
    errorHandler.logEvent("coupon_screen_click_barcode");
    getView().showBarcode(coupon.getBarcode());
  }

  public void onEmailClick() {
    errorHandler.logEvent("coupon_screen_click_email");
    getView().sendEmail(coupon.getShopContact().getEmail());
  }

  public void onPhoneClick() {
    errorHandler.logEvent("coupon_screen_click_phone");
    getView().callPhone(coupon.getShopContact().getPhone());
  }

  public void onUrlClick() {
    errorHandler.logEvent("coupon_screen_click_url");
    getView().openUrl(coupon.getCompanyUrl());
  }

  public void onCompanyClick() {
    errorHandler.logEvent("coupon_screen_click_company");
    getView().showAllAddresses(coupon.getCompanyId(), coupon.getShop());
  }

  public void refreshCoupon(final long companyId) {
    errorHandler.logEvent("coupon_screen_refresh");
    // doAfterTerminate fires after the Single either succeeds or errors, so the refresh indicator
    // is hidden for Success, Failure and raised errors alike.
    addSubscription(useCase.refreshCoupon(companyId)
        .compose(defaultSingleTransformer())
        .doAfterTerminate(CouponPresenterAction.create(this))
        .subscribe(new RefreshCallback()));
  }

  final void onTerminate() {
    getView().hideRefreshing();
  }

  /**
   * Handles cached loads. ErrorRetrySubscriber decides when onRetry is called, and here onRetry
   * only shows the error message.
   */
  private class LoadCallback extends ErrorRetrySubscriber<Coupon2> {

    @Override
    public void onRetry() {
      getView().showErrorMessage();
    }

    @Override
    public void onNext(final Coupon2 coupon) {
      CouponPresenter.this.coupon = coupon;
      Log.e("coupon", "coupon model => " + coupon.toString());
      getView().showCoupon(coupon);
    }
  }

  /**
   * Receives Result values rather than bare models, because refreshCoupon turns handled errors
   * into values.
   */
  private class RefreshCallback extends ErrorRetrySubscriber<CouponUseCase.Result> {

    @Override
    public void onRetry() {
      getView().showErrorMessage();
    }

    @Override
    public void onNext(final CouponUseCase.Result result) {
      // A Failure arrives as an ordinary value from CouponUseCase's error handling, so it is shown
      // here rather than through onRetry. Any other Result subtype is ignored.
      if (result instanceof CouponUseCase.Success) {
        // The model is stored before the view updates, so later clicks use the refreshed coupon.
        CouponPresenter.this.coupon = ((CouponUseCase.Success) result).getModel();
        getView().showUpdatedMessage();
        getView().showCoupon(((CouponUseCase.Success) result).getModel());
      } else if (result instanceof CouponUseCase.Failure) {
        getView().showNoInternetMessage();
      }
    }
  }

}
