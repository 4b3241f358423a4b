/*
 * Holds plain construction methods for the coupon screen: a Context becomes a CouponMapper, a data
 * source plus that mapper become a CouponUseCase, and the use case with an AppComponent and two
 * schedulers becomes a CouponPresenter. The module keeps no state, and each call constructs a new
 * object.
 */
package by.welrelio.android.idiscount.ui.coupon.di;

import android.content.Context;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.repository.datasource.coupon.CouponDataSource;
import by.welrelio.android.idiscount.ui.coupon.mapper.CouponMapper;
import by.welrelio.android.idiscount.ui.coupon.presenter.CouponPresenter;
import by.welrelio.android.idiscount.ui.coupon.presenter.CouponUseCase;

import rx.Scheduler;

public class CouponModule {

  /**
   * Both schedulers have the same type, so only position tells them apart: ioScheduler becomes the
   * presenter's subscribe scheduler and mainScheduler its observe scheduler, and a swapped call
   * would still compile.
   */
  public CouponPresenter provideCouponPresenter(final AppComponent appExecutor,
                                                final CouponUseCase couponUseCase,
                                                final Scheduler ioScheduler,
                                                final Scheduler mainScheduler) {
    return new CouponPresenter(appExecutor, couponUseCase, ioScheduler, mainScheduler);
  }

  public CouponUseCase provideCouponUseCase(final CouponDataSource remoteDataSource, final CouponMapper couponMapper) {
    return new CouponUseCase(remoteDataSource, couponMapper);
  }

  public CouponMapper provideCouponApi(final Context context) {
    return new CouponMapper(context);
  }

}
