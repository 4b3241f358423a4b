package by.welrelio.android.idiscount.repository.datasource.coupon.push;

import by.welrelio.android.idiscount.core.receiver.CouponReceiver;

import f.k_2;

final class CouponPushCallback implements CouponReceiver.CouponListener {

    private final k_2<? super Long> emitter;

    private CouponPushCallback(k_2<? super Long> emitter) {
        this.emitter = emitter;
    }

    public static CouponReceiver.CouponListener create(k_2<? super Long> emitter) {
        return new CouponPushCallback(emitter);
    }

    @Override
    public void onCouponId(long couponId) {
        emitter.a_(couponId);
    }
}
