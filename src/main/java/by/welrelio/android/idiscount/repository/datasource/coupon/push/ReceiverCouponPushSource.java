/*
 * Turns coupon broadcasts into an Observable of ids. The constructor registers one CouponReceiver
 * for the action string, and each subscription to observeCouponPushes goes through
 * CouponPushEmitter into addListener. addListener wraps the subscriber in a CouponPushCallback and
 * sets it on the receiver.
 */
package by.welrelio.android.idiscount.repository.datasource.coupon.push;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import by.welrelio.android.idiscount.core.receiver.CouponReceiver;

import rx.Observable;
import rx.Subscriber;

public class ReceiverCouponPushSource implements CouponPushSource {

    private final Context context;
    private final CouponReceiver receiver;

    public ReceiverCouponPushSource(Context context) {
        this.context = context;
        receiver = new CouponReceiver();
        IntentFilter filter = new IntentFilter("by.idiscount.android.core.broadcast.CouponPushReceiver");
        // From API level 33, RECEIVER_NOT_EXPORTED keeps broadcasts sent by other apps out of this
        // receiver; older levels use the two-argument form without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    @Override
    public Observable<Long> observeCouponPushes() {
        return Observable.unsafeCreate(CouponPushEmitter.create(this));
    }

    final void addListener(Subscriber<? super Long> listener) {
        receiver.setCouponListener(CouponPushCallback.create(listener));
    }
}
