/*
 * Contract for a stream of coupon ids delivered by push.
 */
package by.welrelio.android.idiscount.repository.datasource.coupon.push;

import rx.Observable;

public interface CouponPushSource {

    Observable<Long> observeCouponPushes();
}
