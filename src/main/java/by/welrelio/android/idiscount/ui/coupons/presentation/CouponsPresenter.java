/*
 * Presenter for the coupons view that subscribes to use case streams through the shared
 * transformers and turns their results into view calls. resolveViewType starts two subscriptions:
 * a one-shot read of cached coupons and an open stream of pushed coupons. refreshCoupons runs a
 * reload whose errors arrive as a CouponsError result, not as a stream error. Every subscription
 * is registered with addSubscription.
 */
package by.welrelio.android.idiscount.ui.coupons.presentation;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.core.mvp.presenter.BasePresenter;
import by.welrelio.android.idiscount.ui.coupons.model.CouponModel;
import by.welrelio.android.idiscount.ui.coupons.view.CouponsView;

import rx.Scheduler;

import java.util.List;

public class CouponsPresenter extends BasePresenter<CouponsView> {

  private CouponsUseCase useCase;

  public CouponsPresenter(
      AppComponent app,
      CouponsUseCase useCase,
      Scheduler uiScheduler,
      Scheduler ioScheduler) {
    super(app, uiScheduler, ioScheduler);
    this.useCase = useCase;
  }

  /**
   * Each call adds two new subscriptions. The cached list and the pushed coupons go to separate
   * subscribers, so a pushed coupon is appended with addCoupon instead of replacing the list.
   */
  public void resolveViewType() {
    addSubscription(useCase.loadCouponItems()
        .compose(defaultSingleTransformer())
        .subscribe(new CouponsListSubscriber()));
    addSubscription(useCase.observeCouponItems()
        .compose(defaultObservableTransformer())
        .subscribe(new CouponDetailsSubscriber()));
  }

  public void refreshCoupons() {
    errorHandler.trackEvent("coupons_screen_refresh_coupons");
    addSubscription(useCase.loadCouponsResult()
        .compose(defaultSingleTransformer())
        .subscribe(new CouponsResultSubscriber()));
  }

  public void onCouponClicked(CouponModel coupon) {
    errorHandler.trackEvent("coupons_screen_click_coupon");
    // Only an unseen coupon is marked seen in the data source and redrawn. The local copy is
    // rebuilt with new=false so the view shows the change without a reload, and the parent is told
    // to refresh.
    if (coupon.isNew()) {
      useCase.markCouponSeen(coupon.getId());
      coupon = coupon.toBuilder()
          .setNew(false)
          .build();

      getView().updateCoupon(coupon);
      getView().notifyParentRefresh();
    }

    // Details open on every click, seen or not, and use the id, which the rebuild keeps unchanged.
    getView().showCouponDetails(coupon.getId());
  }

  private class CouponDetailsSubscriber extends ErrorSingleSubscriber<CouponModel> {

    @Override
    public void onSingleError() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(CouponModel coupon) {
      showCouponDetails(coupon);
    }

    public void showCouponDetails(CouponModel coupon) {
      getView().notifyParentRefresh();
      getView().hideNoCoupons();
      getView().addCoupon(coupon);
    }
  }

  private class CouponsResultSubscriber
      extends ErrorRetrySubscriber<CouponsUseCase.CouponsResult> {

    @Override
    public void onRetry() {
      getView().hideRefreshing();
      getView().showGenericError();
    }

    @Override
    public void onSuccess(CouponsUseCase.CouponsResult result) {
      // The refreshing indicator is hidden on every outcome, onRetry included.
      getView().hideRefreshing();
      getView().notifyParentRefresh();

      if (result instanceof CouponsUseCase.CouponsLoaded) {
        List<CouponModel> list = ((CouponsUseCase.CouponsLoaded) result).getCoupons();

        if (!list.isEmpty()) {
          getView().hideNoCoupons();
          getView().showCoupons(list);
        } else {
          getView().showNoCoupons();
        }

        // This is shown even when the loaded list is empty.
        getView().showUpdateSuccess();
      } else if (result instanceof CouponsUseCase.CouponsError) {
        getView().showNoInternetError();
      }
    }
  }

  private class CouponsListSubscriber extends ErrorRetrySubscriber<List<CouponModel>> {

    @Override
    public void onSuccess(List<CouponModel> list) {
      if (!list.isEmpty()) {
        getView().hideNoCoupons();
        getView().showCoupons(list);
      } else {
        getView().showNoCoupons();
      }
    }

    @Override
    public void onRetry() {
      getView().showGenericError();
    }
  }

}
