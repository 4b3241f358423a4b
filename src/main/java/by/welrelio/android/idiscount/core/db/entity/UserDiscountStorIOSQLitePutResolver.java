/*
 * Maps a UserDiscount onto table_user_discount for StorIO's put. The update matches
 * user_discount_id, the insert targets the same table, and both use the nine column values built
 * from the object's getters. Because the default put tries the update before inserting, saving a
 * record whose id is already stored overwrites that row. The column names pair with
 * UserDiscountStorIOSQLiteGetResolver.
 */
package by.welrelio.android.idiscount.core.db.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class UserDiscountStorIOSQLitePutResolver extends DefaultPutResolver<UserDiscount> {
    @Override
    public InsertQuery mapToInsertQuery(UserDiscount object) {
        return InsertQuery.builder()
                .table("table_user_discount")
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(UserDiscount object) {
        return UpdateQuery.builder()
                .table("table_user_discount")
                .where("user_discount_id = ?")
                .whereArgs(new Long[]{object.getId()})
                .build();
    }

    @Override
    public ContentValues mapToContentValues(UserDiscount object) {
        // The capacity of 9 equals the columns put below. Each column's name differs from its
        // getter, for example getTelephone goes to user_discount_phone, so both resolvers must
        // change together.
        final ContentValues contentValues = new ContentValues(9);
        // The id goes into the values, so an insert keeps the object's own id. If getId() is null,
        // the column is written as NULL.
        contentValues.put("user_discount_id", object.getId());
        contentValues.put("user_discount_image", object.getCoverFirstUrl());
        contentValues.put("user_discount_second_image", object.getCoverSecondUrl());
        contentValues.put("user_discount_barcode", object.getBarcode());
        contentValues.put("user_discount_email", object.getEmail());
        contentValues.put("user_discount_address", object.getAddress());
        contentValues.put("user_discount_phone", object.getTelephone());
        contentValues.put("user_discount_name", object.getName());
        contentValues.put("user_discount_user_id", object.getUserId());
        return contentValues;
    }
}
