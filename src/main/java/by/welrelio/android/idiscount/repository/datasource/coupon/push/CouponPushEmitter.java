package by.welrelio.android.idiscount.repository.datasource.coupon.push;

import f.e_2;
import f.k_2;

final class CouponPushEmitter implements e_2.a_2<Long> {

    private final ReceiverCouponPushSource source;

    @Override
    public void a(k_2<? super Long> listener) {
        source.addListener(listener);
    }

    private CouponPushEmitter(ReceiverCouponPushSource source) {
        this.source = source;
    }

    public static e_2.a_2<Long> create(ReceiverCouponPushSource source) {
        return new CouponPushEmitter(source);
    }
}
