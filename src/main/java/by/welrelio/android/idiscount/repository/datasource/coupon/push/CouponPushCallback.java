/*
 * Adapter from the receiver's CouponListener callback to an RxJava subscriber. Each coupon id the
 * receiver reports is forwarded as onNext, boxed to Long, and this class never completes or fails
 * the subscriber.
 */
package by.welrelio.android.idiscount.repository.datasource.coupon.push;

import by.welrelio.android.idiscount.core.receiver.CouponReceiver;

import rx.Subscriber;

final class CouponPushCallback implements CouponReceiver.CouponListener {

    private final Subscriber<? super Long> emitter;

    private CouponPushCallback(Subscriber<? super Long> emitter) {
        this.emitter = emitter;
    }

    public static CouponReceiver.CouponListener create(Subscriber<? super Long> emitter) {
        return new CouponPushCallback(emitter);
    }

    @Override
    public void onCouponId(long couponId) {
        emitter.onNext(couponId);
    }
}
