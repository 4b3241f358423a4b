/*
 * Builds a UserDiscount from the current cursor row of table_user_discount. It reads each column
 * by name and passes it to the matching setter. The column names differ from the field names, for
 * example user_discount_image feeds coverFirstUrl and user_discount_phone feeds telephone. They
 * pair with UserDiscountStorIOSQLitePutResolver.
 */
package by.welrelio.android.idiscount.core.db.entity;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class UserDiscountStorIOSQLiteGetResolver extends DefaultGetResolver<UserDiscount> {
    @Override
    public UserDiscount mapFromCursor(Cursor cursor) {
        UserDiscount userDiscount = new UserDiscount();
        // setId is called only for a non-NULL id, so a NULL column leaves the boxed id as the
        // no-argument constructor set it.
        if (!cursor.isNull(cursor.getColumnIndex("user_discount_id"))) {
            userDiscount.setId(cursor.getLong(cursor.getColumnIndex("user_discount_id")));
        }
        userDiscount.setCoverFirstUrl(cursor.getString(cursor.getColumnIndex("user_discount_image")));
        userDiscount.setCoverSecondUrl(cursor.getString(cursor.getColumnIndex("user_discount_second_image")));
        userDiscount.setBarcode(cursor.getString(cursor.getColumnIndex("user_discount_barcode")));
        userDiscount.setEmail(cursor.getString(cursor.getColumnIndex("user_discount_email")));
        userDiscount.setAddress(cursor.getString(cursor.getColumnIndex("user_discount_address")));
        userDiscount.setTelephone(cursor.getString(cursor.getColumnIndex("user_discount_phone")));
        userDiscount.setName(cursor.getString(cursor.getColumnIndex("user_discount_name")));
        // Assigned directly because UserDiscount has no setter for userId; the same package gives
        // access to the field.
        userDiscount.userId = cursor.getLong(cursor.getColumnIndex("user_discount_user_id"));
        return userDiscount;
    }
}
