/*
 * Builds the coupons screen's presenter, use case and CouponMapper with plain constructor calls,
 * so each call returns a new object. The mapper goes into the use case, and the use case goes into
 * the presenter.
 */
package by.welrelio.android.idiscount.ui.coupons.di;

import android.content.Context;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.repository.datasource.coupon.CouponDataSource;
import by.welrelio.android.idiscount.ui.coupons.mapper.CouponMapper;
import by.welrelio.android.idiscount.ui.coupons.presentation.CouponsPresenter;
import by.welrelio.android.idiscount.ui.coupons.presentation.CouponsUseCase;

import rx.Scheduler;

public class CouponsModule {

  /**
   * uiScheduler and ioScheduler have the same type, so swapped arguments still compile but send
   * work to the wrong scheduler.
   */
  public CouponsPresenter providePresenter(
      AppComponent app,
      CouponsUseCase useCase,
      Scheduler uiScheduler,
      Scheduler ioScheduler) {

    return new CouponsPresenter(app, useCase, uiScheduler, ioScheduler);
  }

  public CouponsUseCase provideUseCase(
      CouponDataSource dataSource,
      CouponMapper storage) {

    return new CouponsUseCase(dataSource, storage);
  }

  public CouponMapper provideStorage(Context context) {
    return new CouponMapper(context);
  }
}
