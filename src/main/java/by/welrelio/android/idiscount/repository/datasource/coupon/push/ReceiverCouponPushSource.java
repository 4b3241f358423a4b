package by.welrelio.android.idiscount.repository.datasource.coupon.push;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import by.welrelio.android.idiscount.core.receiver.CouponReceiver;

import f.e_2;
import f.k_2;

public class ReceiverCouponPushSource implements CouponPushSource {

    private final Context context;
    private final CouponReceiver receiver;

    public ReceiverCouponPushSource(Context context) {
        this.context = context;
        receiver = new CouponReceiver();
        IntentFilter filter = new IntentFilter("by.idiscount.android.core.broadcast.CouponPushReceiver");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    @Override
    public e_2<Long> observeCouponPushes() {
        return e_2.b(CouponPushEmitter.create(this));
    }

    final void addListener(k_2<? super Long> listener) {
        receiver.setCouponListener(CouponPushCallback.create(listener));
    }
}
