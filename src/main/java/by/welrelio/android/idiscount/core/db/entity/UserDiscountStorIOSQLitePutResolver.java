package by.welrelio.android.idiscount.core.db.entity;

import android.content.ContentValues;

import com.d.a.c.b.d.a_2;
import com.d.a.c.c.b_2;
import com.d.a.c.c.e_2;

public class UserDiscountStorIOSQLitePutResolver extends a_2<UserDiscount> {
    @Override
    public b_2 mapToInsertQuery(UserDiscount object) {
        return b_2.d()
                .a("table_user_discount")
                .a();
    }

    @Override
    public e_2 mapToUpdateQuery(UserDiscount object) {
        return e_2.e()
                .a("table_user_discount")
                .a("user_discount_id = ?")
                .a(new Long[]{object.getId()})
                .a();
    }

    @Override
    public ContentValues mapToContentValues(UserDiscount object) {
        final ContentValues contentValues = new ContentValues(9);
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
