package by.welrelio.android.idiscount.core.db.coupon;

import android.content.ContentValues;

import by.welrelio.android.idiscount.core.db.entity.Coupon;
import by.welrelio.android.idiscount.core.db.entity.CouponStorIOSQLitePutResolver;
import by.welrelio.android.idiscount.util.PhoneNumbers;

/**
 * CouponPutResolver is a redefined {@link CouponStorIOSQLitePutResolver} class.
 * the class add the ability to serialize field shops to JSON.
 */
public class CouponPutResolver extends CouponStorIOSQLitePutResolver {
    @Override
    public ContentValues mapToContentValues(Coupon coupon) {
        ContentValues contentValues = super.mapToContentValues(coupon);
        contentValues.put("coupon_shops", PhoneNumbers.getPhoneUtil().toJson(coupon.getShops()));
        return contentValues;
    }
}
