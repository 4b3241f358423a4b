/*
 * Supplies coupons from the server and from the local DataStore, and relays pushed coupon ids. The
 * full list is fetched page by page; each page is mapped to Coupon entities by CouponMapper, the
 * pages are joined into one list, and that list is saved to the DataStore before it reaches the
 * subscriber. Single-coupon loads map the response the same way and save that one coupon. Small
 * helper classes in this package carry out each step and call back into the package-private
 * methods here, and network loads fail at once with AppException when isNetworkAvailable() returns
 * false.
 */
package by.welrelio.android.idiscount.repository.datasource.coupon;

import android.content.Context;

import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.api.entity.request.CouponListRequest;
import by.welrelio.android.idiscount.core.api.entity.request.CouponRequest;
import by.welrelio.android.idiscount.core.api.entity.response.CouponListResponse;
import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.core.db.entity.Coupon;
import by.welrelio.android.idiscount.exception.AppException;
import by.welrelio.android.idiscount.repository.datasource.base.BaseDataSource;
import by.welrelio.android.idiscount.repository.datasource.coupon.push.CouponPushSource;
import by.welrelio.android.idiscount.repository.mapper.CouponMapper;

import rx.functions.Func1;
import rx.Observable;
import rx.Single;

import java.util.List;

public class CouponDataSource extends BaseDataSource {

    private final CouponMapper couponRepository;
    private final CouponPushSource pushSource;

    public CouponDataSource(Context context, IdiscountApi apiClient, DataStore database,
                            CouponMapper couponRepository,
                            CouponPushSource pushSource) {
        super(context, apiClient, database);
        this.couponRepository = couponRepository;
        this.pushSource = pushSource;
    }

    /**
     * Pages arrive in request order through concatMap and each one is mapped. reduce then appends
     * every later list onto the first, and the saver runs once on the merged list. With a single
     * page, reduce passes that list through unchanged.
     */
    public Single<List<Coupon>> loadCoupons() {
        return !isNetworkAvailable()
                ? Single.error(new AppException())
                : loadCouponPage(0)
                .map(CouponListExtractor.getInstance())
                .map(CouponListRepositorySaver.create(couponRepository))
                .reduce(CouponListMerger.getInstance())
                .toSingle()
                .doOnSuccess(CouponListSaver.create(this));
    }

    /**
     * Appends list2 onto list1 in place and returns list1, so the first page's list grows into the
     * final result; list1 must support addAll.
     */
    static List<Coupon> mergeLists(List<Coupon> list1, List<Coupon> list2) {
        list1.addAll(list2);
        return list1;
    }

    // Keeps requesting the next page of 50 until all coupons reported by the server are loaded.
    private Observable<CouponListResponse> loadCouponPage(final int page) {
        return apiClient.getCouponList(new CouponListRequest(page))
                .compose(getTransformer())
                .toObservable()
                .concatMap(new Func1<CouponListResponse, Observable<? extends CouponListResponse>>() {
                    @Override
                    public Observable<? extends CouponListResponse> call(CouponListResponse response) {
                        // The offset grows by 50 per request and paging stops once offset plus
                        // this page's size reaches getTotal(). For example, with a total of 120
                        // and full pages of 50, 0+50 and 50+50 fall short and 100+20 reaches 120,
                        // so three requests are made.
                        return page + response.getCoupons().size() >= response.getTotal().intValue()
                                ? Observable.just(response)
                                : Observable.just(response).concatWith(loadCouponPage(page + 50));
                    }
                });
    }

    /**
     * Succeeds only if observeCoupons emits exactly one list and completes; toSingle signals an
     * error when it emits none or more than one.
     */
    public Single<List<Coupon>> loadCachedCoupons() {
        return database.observeCoupons()
                .toSingle();
    }

    private void saveCoupons(List<Coupon> coupons) {
        database.saveCoupons(coupons);
    }

    public void clearCoupons() {
        database.deleteCoupons();
    }

    final Coupon findCachedCoupon(long couponId) {
        return database.getCoupon(couponId);
    }

    public Single<Coupon> loadCachedCoupon(final long couponId) {
        return Single.fromCallable(CachedCouponLoadTask.create(this, couponId));
    }

    /**
     * The network check runs when this method is called, not on subscription. Once online, the
     * mapped coupon is stored by CouponCacheSaver before the subscriber receives it.
     */
    public Single<Coupon> loadCoupon(long couponId) {
        return !isNetworkAvailable()
                ? Single.error(new AppException())
                : apiClient.getCoupon(new CouponRequest(couponId))
                .compose(getTransformer())
                .map(CouponResponseMapper.create(couponRepository))
                .doOnSuccess(CouponCacheSaver.create(database));
    }

    public Observable<Long> getLatestPushedId() {
        return pushSource.observeCouponPushes();
    }

    public Single<Integer> countNewCoupons() {
        return Single.fromCallable(CouponCountLoadTask.create(database));
    }

    /**
     * Writes the flag directly on the caller's thread; unlike the loaders, it is not wrapped in a
     * Single.
     */
    public void markCouponSeen(long couponId) {
        database.setCouponNew(couponId, false);
    }

    // Lets callbacks in this package reach the private saveCoupons.
    static void persistCoupons(CouponDataSource dataSource, List<Coupon> coupons) {
        dataSource.saveCoupons(coupons);
    }
}
