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

import f.c.d_2;
import f.e_2;
import f.i_2;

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

    public i_2<List<Coupon>> loadCoupons() {
        return !isNetworkAvailable()
                ? i_2.a(new AppException())
                : loadCouponPage(0)
                .d(CouponListExtractor.getInstance())
                .d(CouponListRepositorySaver.create(couponRepository))
                .a(CouponListMerger.getInstance())
                .b()
                .c(CouponListSaver.create(this));
    }

    static List<Coupon> mergeLists(List<Coupon> list1, List<Coupon> list2) {
        list1.addAll(list2);
        return list1;
    }

    // Keeps requesting the next page of 50 until all coupons reported by the server are loaded.
    private e_2<CouponListResponse> loadCouponPage(final int page) {
        return apiClient.getCouponList(new CouponListRequest(page))
                .a(getTransformer())
                .b()
                .a(new d_2<CouponListResponse, e_2<? extends CouponListResponse>>() {
                    @Override
                    public e_2<? extends CouponListResponse> a(CouponListResponse response) {
                        return page + response.getCoupons().size() >= response.getTotal().intValue()
                                ? e_2.b(response)
                                : loadCouponPage(page + 50);
                    }
                });
    }

    public i_2<List<Coupon>> loadCachedCoupons() {
        return database.observeCoupons()
                .b();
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

    public i_2<Coupon> loadCachedCoupon(final long couponId) {
        return i_2.a(CachedCouponLoadTask.create(this, couponId));
    }

    public i_2<Coupon> loadCoupon(long couponId) {
        return !isNetworkAvailable()
                ? i_2.a(new AppException())
                : apiClient.getCoupon(new CouponRequest(couponId))
                .a(getTransformer())
                .b(CouponResponseMapper.create(couponRepository))
                .c(CouponCacheSaver.create(database));
    }

    public e_2<Long> getLatestPushedId() {
        return pushSource.observeCouponPushes();
    }

    public i_2<Integer> countCoupons() {
        return i_2.a(CouponCountLoadTask.create(database));
    }

    public void deleteCoupon(long couponId) {
        database.setCouponNew(couponId, false);
    }

    // Lets callbacks in this package reach the private saveCoupons.
    static void persistCoupons(CouponDataSource dataSource, List<Coupon> coupons) {
        dataSource.saveCoupons(coupons);
    }
}
