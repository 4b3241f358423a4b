/*
 * Tells StorIO how to write a Discount into table_discount: an update keyed on discount_id, an
 * insert into the same table, and the column values both of them use. StorIO's default put runs
 * the update first and inserts only when no row matched. One put call therefore either refreshes
 * the stored discount with that id or adds it. The 29 columns written here are the ones
 * DiscountStorIOSQLiteGetResolver reads back.
 */
package by.welrelio.android.idiscount.core.db.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class DiscountStorIOSQLitePutResolver extends DefaultPutResolver<Discount> {
    @Override
    public InsertQuery mapToInsertQuery(Discount object) {
        return InsertQuery.builder()
                .table("table_discount")
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(Discount object) {
        return UpdateQuery.builder()
                .table("table_discount")
                .where("discount_id = ?")
                .whereArgs(new Long[]{object.id})
                .build();
    }

    @Override
    public ContentValues mapToContentValues(Discount object) {
        // The initial capacity of 29 equals the number of puts below, so the map never has to grow
        // while it is filled. Raise it when you add a column.
        ContentValues contentValues = new ContentValues(29);
        contentValues.put("discount_id", object.id);
        contentValues.put("discount_limit", object.limit);
        contentValues.put("discount_percent", object.percent);
        contentValues.put("discount_image", object.image);
        contentValues.put("discount_brand", object.brand);
        contentValues.put("discount_code", object.code);
        contentValues.put("discount_spent", object.spent);
        contentValues.put("valid_since", object.validSince);
        contentValues.put("valid_till", object.validTill);
        contentValues.put("discount_logo", object.logo);
        contentValues.put("discount_period", object.period);
        // ContentValues keeps the Boolean and SQLite stores it as 1 or 0. The get resolver turns
        // that back into a boolean with == 1.
        contentValues.put("discount_is_receive_push", object.isReceivePush);
        // If companyId holds null, the column is written as NULL, which is the case the get
        // resolver checks with isNull before reading.
        contentValues.put("company_id", object.companyId);
        contentValues.put("discount_ranges", object.discountRangesString);
        contentValues.put("currency_id", object.currencyId);
        contentValues.put("discount_is_new", object.isNew);
        contentValues.put("discount_type", object.discountType);
        contentValues.put("discount_points_accumulated", object.pointsAccumulated);
        contentValues.put("discount_points_available", object.pointsAvailable);
        contentValues.put("discount_points_exchange_rate", object.pointsExchangeRate);
        contentValues.put("discount_points_days_to_expire", object.pointsDaysToExpire);
        contentValues.put("discount_currency", object.currencyString);
        contentValues.put("discount_club_id", object.clubId);
        contentValues.put("discount_us_favorite", object.isFavorite);
        contentValues.put("discount_period_count", object.periodCount);
        contentValues.put("discount_period_title", object.periodTitle);
        contentValues.put("discount_description", object.description);
        contentValues.put("discount_counting_util", object.counting_util);
        contentValues.put("discount_spent_current", object.spent_current);
        return contentValues;
    }
}
