package by.welrelio.android.idiscount.core.db.entity;

import android.content.ContentValues;

import com.d.a.c.b.d.a_2;
import com.d.a.c.c.b_2;
import com.d.a.c.c.e_2;

public class ShopStorIOSQLitePutResolver extends a_2<Shop> {
    @Override
    public b_2 mapToInsertQuery(Shop object) {
        return b_2.d()
                .a("table_shop")
                .a();
    }

    @Override
    public e_2 mapToUpdateQuery(Shop object) {
        return e_2.e()
                .a("table_shop")
                .a("shop_id = ?")
                .a(new Integer[]{object.id})
                .a();
    }

    @Override
    public ContentValues mapToContentValues(Shop object) {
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
