/*
 * Use case behind the coupons screen. It reads coupons from CouponDataSource, converts entities to
 * CouponModel with CouponMapper, and sorts lists with CouponModel.compareByStatus. Errors from a
 * cached load pass through unchanged, while a refresh folds any error into a CouponsError result.
 */
package by.welrelio.android.idiscount.ui.coupons.presentation;

import by.welrelio.android.idiscount.core.db.entity.Coupon;
import by.welrelio.android.idiscount.repository.datasource.coupon.CouponDataSource;
import by.welrelio.android.idiscount.ui.error.ErrorResultMapper;
import by.welrelio.android.idiscount.ui.coupons.model.CouponModel;
import by.welrelio.android.idiscount.ui.coupons.mapper.CouponMapper;

import rx.Observable;
import rx.Single;

import java.util.Collections;
import java.util.List;

public class CouponsUseCase extends ErrorResultMapper {

  private CouponDataSource dataSource;

  private CouponMapper storage;

  public CouponsUseCase(CouponDataSource dataSource, CouponMapper storage) {
    this.dataSource = dataSource;
    this.storage = storage;
  }

  public Single<List<CouponModel>> loadCouponItems() {
    // The sort runs in place on the list returned by toModels, so that list must be modifiable or
    // Collections.sort throws.
    return dataSource.loadCachedCoupons()
        .map(storage::toModels)
        .doOnSuccess(this::sortCouponItems);
  }

  public Single<CouponsUseCase.CouponsResult> loadCouponsResult() {
    // The upcast to CouponsResult lets onErrorResumeNext supply a CouponsError inside the same
    // Single type.
    return dataSource.loadCoupons()
        .map(storage::toModels)
        .doOnSuccess(this::sortCouponItems)
        .map(CouponsLoaded::new)
        .map(loaded -> (CouponsResult) loaded)
        .onErrorResumeNext(this::onErrorResult);
  }

  private void sortCouponItems(List<CouponModel> coupons) {
    Collections.sort(coupons, CouponModel::compareByStatus);
  }

  private Single<CouponsUseCase.CouponsResult> onErrorResult(Throwable e) {
    return toResult(e, new CouponsError());
  }

  public Observable<CouponModel> observeCouponItems() {
    // For each pushed id, the coupon is loaded and mapped. If loads overlap, flatMap can emit the
    // results in a different order from the ids.
    return dataSource.getLatestPushedId()
        .flatMap(this::loadCoupon)
        .map(storage::toModel);
  }

  private Observable<Coupon> loadCoupon(Long couponId) {
    // longValue unboxes the id, so a null id throws a NullPointerException.
    return dataSource.loadCoupon(couponId.longValue()).toObservable();
  }

  public void markCouponSeen(long id) {
    dataSource.markCouponSeen(id);
  }


  // Outcome of a coupons refresh: either the loaded coupons or an error marker.
  static abstract class CouponsResult {
  }

  static class CouponsLoaded extends CouponsResult {

    private List<CouponModel> coupons;

    public CouponsLoaded(List<CouponModel> coupons) {
      this.coupons = coupons;
    }

    public List<CouponModel> getCoupons() {
      return coupons;
    }
  }

  static class CouponsError extends CouponsResult {

  }


}
