/*
 * Builds a Shop from the current cursor row of table_shop by copying each column by name. The shop
 * id, company id and coupon id columns may be NULL and are read only when they hold a value.
 * Phones and timeworks are copied as the stored strings, without parsing.
 */
package by.welrelio.android.idiscount.core.db.entity;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class ShopStorIOSQLiteGetResolver extends DefaultGetResolver<Shop> {
    @Override
    public Shop mapFromCursor(Cursor cursor) {
        Shop shop = new Shop();
        // shop_id is read with getInt to match the Integer type that the update and delete queries
        // bind for the same id.
        if (!cursor.isNull(cursor.getColumnIndex("shop_id"))) {
            shop.id = cursor.getInt(cursor.getColumnIndex("shop_id"));
        }
        shop.name = cursor.getString(cursor.getColumnIndex("shop_name"));
        shop.email = cursor.getString(cursor.getColumnIndex("shop_email"));
        shop.phonesStr = cursor.getString(cursor.getColumnIndex("shop_phones"));
        shop.address = cursor.getString(cursor.getColumnIndex("shop_address"));
        if (!cursor.isNull(cursor.getColumnIndex("company_id"))) {
            shop.companyId = cursor.getLong(cursor.getColumnIndex("company_id"));
        }
        if (!cursor.isNull(cursor.getColumnIndex("shop_coupon_id"))) {
            shop.couponId = cursor.getLong(cursor.getColumnIndex("shop_coupon_id"));
        }
        shop.timeworksJson = cursor.getString(cursor.getColumnIndex("shop_timeworks"));
        return shop;
    }
}
