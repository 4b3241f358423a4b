/*
 * Hands coupon ids from broadcast intents to one replaceable listener.
 */
package by.welrelio.android.idiscount.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * {@link android.content.BroadcastReceiver} that receive coupon id
 * events. To receive this event, use the {@link #setCouponListener}.
 */
public class CouponReceiver extends BroadcastReceiver {

    private CouponListener couponListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The listener is checked before the extra is read, so with none set the intent is not
        // inspected; a missing extra or an id of -1 yields the -1 default and is skipped.
        if (couponListener != null) {
            long couponId = intent.getLongExtra("KEY_COUPON_ID", -1);
            if (couponId != -1) couponListener.onCouponId(couponId);
        }
    }

    public void setCouponListener(CouponListener couponListener) {
        this.couponListener = couponListener;
    }

    public interface CouponListener {
        void onCouponId(long couponId);
    }
}
