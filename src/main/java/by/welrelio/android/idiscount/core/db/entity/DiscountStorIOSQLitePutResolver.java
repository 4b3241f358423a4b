package by.welrelio.android.idiscount.core.db.entity;

import android.content.ContentValues;

import com.d.a.c.b.d.a_2;
import com.d.a.c.c.b_2;
import com.d.a.c.c.e_2;

public class DiscountStorIOSQLitePutResolver extends a_2<Discount> {
    @Override
    public b_2 mapToInsertQuery(Discount object) {
        return b_2.d()
                .a("table_discount")
                .a();
    }

    @Override
    public e_2 mapToUpdateQuery(Discount object) {
        return e_2.e()
                .a("table_discount")
                .a("discount_id = ?")
                .a(new Long[]{object.id})
                .a();
    }

    @Override
    public ContentValues mapToContentValues(Discount object) {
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
        contentValues.put("discount_is_receive_push", object.isReceivePush);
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
