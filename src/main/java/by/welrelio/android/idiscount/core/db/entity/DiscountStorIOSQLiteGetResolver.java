/*
 * Turns the current row of a cursor over table_discount into a new Discount by looking up each
 * column by name and copying it into the matching field. Integer flag columns become booleans. Two
 * nullable id columns are copied only when they hold a value, so a NULL there leaves the field as
 * the no-argument constructor set it. The 29 column names read here are the same ones
 * DiscountStorIOSQLitePutResolver writes, so any column added on one side must be added on the
 * other.
 */
package by.welrelio.android.idiscount.core.db.entity;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class DiscountStorIOSQLiteGetResolver extends DefaultGetResolver<Discount> {
    @Override
    public Discount mapFromCursor(Cursor cursor) {
        Discount discount = new Discount();
        // getColumnIndex returns -1 for a name the cursor lacks, so every column read below must
        // be present in the query's projection. The row read is whichever one the cursor is
        // positioned on when StorIO calls this method.
        discount.id = cursor.getLong(cursor.getColumnIndex("discount_id"));
        discount.limit = cursor.getDouble(cursor.getColumnIndex("discount_limit"));
        discount.percent = cursor.getInt(cursor.getColumnIndex("discount_percent"));
        discount.image = cursor.getString(cursor.getColumnIndex("discount_image"));
        discount.brand = cursor.getString(cursor.getColumnIndex("discount_brand"));
        discount.code = cursor.getString(cursor.getColumnIndex("discount_code"));
        discount.spent = cursor.getDouble(cursor.getColumnIndex("discount_spent"));
        discount.validSince = cursor.getLong(cursor.getColumnIndex("valid_since"));
        discount.validTill = cursor.getLong(cursor.getColumnIndex("valid_till"));
        discount.logo = cursor.getString(cursor.getColumnIndex("discount_logo"));
        discount.period = cursor.getString(cursor.getColumnIndex("discount_period"));
        // SQLite has no boolean type, so the flag is kept as an integer. Only exactly 1 reads as
        // true; 0 or any other number gives false.
        discount.isReceivePush = cursor.getInt(cursor.getColumnIndex("discount_is_receive_push")) == 1;
        // company_id may be NULL. Checking isNull first stops getLong from turning a NULL into a
        // number, and leaves companyId as the constructor set it.
        if (!cursor.isNull(cursor.getColumnIndex("company_id"))) {
            discount.companyId = cursor.getLong(cursor.getColumnIndex("company_id"));
        }
        discount.discountRangesString = cursor.getString(cursor.getColumnIndex("discount_ranges"));
        discount.currencyId = cursor.getLong(cursor.getColumnIndex("currency_id"));
        discount.isNew = cursor.getInt(cursor.getColumnIndex("discount_is_new")) == 1;
        discount.discountType = cursor.getInt(cursor.getColumnIndex("discount_type"));
        discount.pointsAccumulated = cursor.getDouble(cursor.getColumnIndex("discount_points_accumulated"));
        discount.pointsAvailable = cursor.getDouble(cursor.getColumnIndex("discount_points_available"));
        discount.pointsExchangeRate = cursor.getDouble(cursor.getColumnIndex("discount_points_exchange_rate"));
        discount.pointsDaysToExpire = cursor.getInt(cursor.getColumnIndex("discount_points_days_to_expire"));
        discount.currencyString = cursor.getString(cursor.getColumnIndex("discount_currency"));
        // The same NULL rule applies to the club id: it is assigned only when the column holds a
        // value.
        if (!cursor.isNull(cursor.getColumnIndex("discount_club_id"))) {
            discount.clubId = cursor.getLong(cursor.getColumnIndex("discount_club_id"));
        }
        // The column is spelled discount_us_favorite, and it must stay spelled exactly the same in
        // the put resolver and the table for the flag to round-trip.
        discount.isFavorite = cursor.getInt(cursor.getColumnIndex("discount_us_favorite")) == 1;
        discount.periodCount = cursor.getInt(cursor.getColumnIndex("discount_period_count"));
        discount.periodTitle = cursor.getString(cursor.getColumnIndex("discount_period_title"));
        discount.description = cursor.getString(cursor.getColumnIndex("discount_description"));
        discount.counting_util = cursor.getString(cursor.getColumnIndex("discount_counting_util"));
        discount.spent_current = cursor.getDouble(cursor.getColumnIndex("discount_spent_current"));
        return discount;
    }
}
