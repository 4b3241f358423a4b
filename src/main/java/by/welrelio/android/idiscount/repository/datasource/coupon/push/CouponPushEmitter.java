/*
 * OnSubscribe behind ReceiverCouponPushSource.observeCouponPushes. Each subscription hands its
 * subscriber to the source's addListener, which attaches it to the receiver, so ids reach a
 * subscriber only after it subscribes.
 */
package by.welrelio.android.idiscount.repository.datasource.coupon.push;

import rx.Observable;
import rx.Subscriber;

final class CouponPushEmitter implements Observable.OnSubscribe<Long> {

    private final ReceiverCouponPushSource source;

    @Override
    public void call(Subscriber<? super Long> listener) {
        source.addListener(listener);
    }

    private CouponPushEmitter(ReceiverCouponPushSource source) {
        this.source = source;
    }

    public static Observable.OnSubscribe<Long> create(ReceiverCouponPushSource source) {
        return new CouponPushEmitter(source);
    }
}
