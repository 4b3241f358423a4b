package by.welrelio.android.idiscount.core.db.entity;

import com.d.a.c.b_2;

public class DiscountSQLiteTypeMapping extends b_2<Discount> {

    public DiscountSQLiteTypeMapping() {
        super(new DiscountStorIOSQLitePutResolver(),
                new DiscountStorIOSQLiteGetResolver(),
                new DiscountStorIOSQLiteDeleteResolver());
    }

}
