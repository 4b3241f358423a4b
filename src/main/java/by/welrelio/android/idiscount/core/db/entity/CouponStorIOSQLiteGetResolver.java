/*
 * Turns one cursor row of table_coupon into a Coupon, reading each column by name and assigning
 * the package-private fields directly. Integer flag columns become booleans by comparison with 1.
 * Shops stay as the raw coupon_shops text in shopsJson, and company is left unset.
 */
package by.welrelio.android.idiscount.core.db.entity;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class CouponStorIOSQLiteGetResolver extends DefaultGetResolver<Coupon> {

    @Override
    public Coupon mapFromCursor(Cursor cursor) {
        Coupon coupon = new Coupon();
        coupon.id = cursor.getInt(cursor.getColumnIndex("coupon_id"));
        coupon.valideSince = cursor.getLong(cursor.getColumnIndex("coupon_valid_since"));
        coupon.validTill = cursor.getLong(cursor.getColumnIndex("coupon_valid_till"));
        coupon.cover = cursor.getString(cursor.getColumnIndex("coupon_cover"));
        coupon.barcode = cursor.getString(cursor.getColumnIndex("coupon_barcode"));
        coupon.condition = cursor.getString(cursor.getColumnIndex("coupon_condition"));
        // Checked for NULL first, so a missing period stays null instead of becoming the 0 that
        // getInt returns for NULL; isPeriodActivity tests this field for null.
        if (!cursor.isNull(cursor.getColumnIndex("coupon_activity_period")))
            coupon.activityPeriod = cursor.getInt(cursor.getColumnIndex("coupon_activity_period"));
        // Only the exact value 1 reads as true; the put resolver writes Boolean values, which
        // SQLite stores as 1 or 0.
        coupon.isUsed = cursor.getInt(cursor.getColumnIndex("coupon_used")) == 1;
        coupon.isValid = cursor.getInt(cursor.getColumnIndex("coupon_is_valid")) == 1;
        if (!cursor.isNull(cursor.getColumnIndex("coupon_discount")))
            coupon.discount = cursor.getInt(cursor.getColumnIndex("coupon_discount"));
        coupon.name = cursor.getString(cursor.getColumnIndex("coupon_name"));
        coupon.clubCompanyId = cursor.getInt(cursor.getColumnIndex("coupon_club_company"));
        coupon.createdTime = cursor.getLong(cursor.getColumnIndex("coupon_created_time"));
        coupon.removed = cursor.getInt(cursor.getColumnIndex("coupon_is_removed")) == 1;
        coupon.shopsJson = cursor.getString(cursor.getColumnIndex("coupon_shops"));
        coupon.isNew = cursor.getInt(cursor.getColumnIndex("coupon_is_new")) == 1;
        coupon.stampMax = cursor.getInt(cursor.getColumnIndex("coupon_stamp_max"));
        coupon.stampCount = cursor.getInt(cursor.getColumnIndex("coupon_stamp_count"));
        coupon.discountType = cursor.getInt(cursor.getColumnIndex("coupon_discount_type"));


        return coupon;
    }

}
