/*
 * Maps a Coupon to table_coupon for StorIO's put operation. The insert query names only the table,
 * the update query targets the row with the coupon's id, and mapToContentValues supplies the
 * column values for both. The in-memory shops list and company are not written; only shopsJson is.
 */
package by.welrelio.android.idiscount.core.db.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class CouponStorIOSQLitePutResolver extends DefaultPutResolver<Coupon> {

    @Override
    public InsertQuery mapToInsertQuery(Coupon object) {
        return InsertQuery.builder()
                .table("table_coupon")
                .build();
    }

    /**
     * StorIO's default put runs this update first and falls back to the insert when no row
     * matches, so coupon_id serves as the key.
     */
    @Override
    public UpdateQuery mapToUpdateQuery(Coupon object) {
        return UpdateQuery.builder()
                .table("table_coupon")
                .where("coupon_id = ?")
                .whereArgs(object.id)
                .build();
    }

    @Override
    public ContentValues mapToContentValues(Coupon object) {
        // Capacity 19 matches the 19 columns put below; Boolean values reach SQLite as 1 or 0, and
        // null Integers as NULL, which the get resolver reads back as null.
        ContentValues contentValues = new ContentValues(19);
        contentValues.put("coupon_id", object.id);
        contentValues.put("coupon_valid_since", object.valideSince);
        contentValues.put("coupon_valid_till", object.validTill);
        contentValues.put("coupon_cover", object.cover);
        contentValues.put("coupon_barcode", object.barcode);
        contentValues.put("coupon_condition", object.condition);
        contentValues.put("coupon_activity_period", object.activityPeriod);
        contentValues.put("coupon_used", object.isUsed);
        contentValues.put("coupon_is_valid", object.isValid);
        contentValues.put("coupon_discount", object.discount);
        contentValues.put("coupon_name", object.name);
        contentValues.put("coupon_club_company", object.clubCompanyId);
        contentValues.put("coupon_created_time", object.createdTime);
        contentValues.put("coupon_is_removed", object.removed);
        contentValues.put("coupon_shops", object.shopsJson);
        contentValues.put("coupon_is_new", object.isNew);
        contentValues.put("coupon_stamp_max", object.stampMax);
        contentValues.put("coupon_stamp_count", object.stampCount);
        contentValues.put("coupon_discount_type", object.discountType);

        return contentValues;
    }

}
