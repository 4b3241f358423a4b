/*
 * Maps a Shop onto table_shop for StorIO's put. The update query finds the row by shop_id, the
 * insert adds to the same table, and mapToContentValues supplies the eight columns that both use.
 * The default put runs the update first and inserts only when no row changed, so saving a shop
 * whose id is already stored replaces that row instead of adding another.
 */
package by.welrelio.android.idiscount.core.db.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class ShopStorIOSQLitePutResolver extends DefaultPutResolver<Shop> {
    @Override
    public InsertQuery mapToInsertQuery(Shop object) {
        return InsertQuery.builder()
                .table("table_shop")
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(Shop object) {
        // shop_id is bound as an Integer, the same type the delete resolver uses for this key.
        return UpdateQuery.builder()
                .table("table_shop")
                .where("shop_id = ?")
                .whereArgs(new Integer[]{object.id})
                .build();
    }

    @Override
    public ContentValues mapToContentValues(Shop object) {
        // The capacity of 8 equals the number of columns put below. The id is included, so an
        // insert keeps the shop's own id.
        ContentValues contentValues = new ContentValues(8);
        contentValues.put("shop_id", object.id);
        contentValues.put("shop_name", object.name);
        contentValues.put("shop_email", object.email);
        contentValues.put("shop_phones", object.phonesStr);
        contentValues.put("shop_address", object.address);
        contentValues.put("company_id", object.companyId);
        contentValues.put("shop_coupon_id", object.couponId);
        contentValues.put("shop_timeworks", object.timeworksJson);
        return contentValues;
    }
}
