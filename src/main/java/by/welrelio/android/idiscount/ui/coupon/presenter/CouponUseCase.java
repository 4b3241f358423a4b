/*
 * Supplies coupons to the presenter as Singles. loadCoupon maps the cached entity straight to
 * Coupon2. refreshCoupon maps the fetched entity to Coupon2, wraps it in Success, widens it to
 * Result, and swaps any error for the Single from toErrorResult. Success and Failure are the only
 * Result subclasses here, and the presenter branches on them.
 */
package by.welrelio.android.idiscount.ui.coupon.presenter;

import by.welrelio.android.idiscount.repository.datasource.coupon.CouponDataSource;
import by.welrelio.android.idiscount.ui.error.ErrorResultMapper;
import by.welrelio.android.idiscount.ui.coupon.model.Coupon2;
import by.welrelio.android.idiscount.ui.coupon.mapper.CouponMapper;

import rx.Single;

public class CouponUseCase extends ErrorResultMapper {

  private final CouponDataSource dataSource;
  private final CouponMapper mapper;

  public CouponUseCase(final CouponDataSource dataSource, final CouponMapper mapper) {
    this.dataSource = dataSource;
    this.mapper = mapper;
  }

  public Single<Coupon2> loadCoupon(long companyId) {
    // No error handling is applied here, so failures reach the subscriber, the presenter's
    // LoadCallback.
    return dataSource.loadCachedCoupon(companyId).map(CouponModelMapper.create(mapper));
  }

  public Single<Result> refreshCoupon(final long companyId) {
    // onErrorResumeNext is last so that an error from the data source or from any map step is
    // handed to toErrorResult.
    return dataSource.loadCoupon(companyId)
        .map(CouponRefreshMapper.create(mapper))
        .map(ToSuccessFunction.getInstance())
        .map(ToResultFunction.getInstance())
        .onErrorResumeNext(ErrorHandlerFunction.create(this));
  }

  /**
   * Upcast used by ToResultFunction. It gives the chain the type Result before onErrorResumeNext,
   * whose replacement Single must match that type.
   */
  static Result asResult(Success success) {
    return success;
  }

  static abstract class Result{

  }

  static class Success extends Result{

    private final Coupon2 model;

    public Success(final Coupon2 model) {
      this.model = model;
    }

    public Coupon2 getModel() {
      return model;
    }
  }

  static class Failure extends Result{

  }

  /**
   * Delegates to ErrorResultMapper.toResult, passing a new Failure as the value to use for this
   * throwable.
   */
  Single<Result> toErrorResult(final Throwable throwable) {
    return toResult(throwable, new Failure());
  }
}
