package by.welrelio.android.idiscount.core.db.entity;

import com.d.a.c.b_2;

public class ShopSQLiteTypeMapping extends b_2<Shop> {

    public ShopSQLiteTypeMapping() {
        super(new ShopStorIOSQLitePutResolver(),
                new ShopStorIOSQLiteGetResolver(),
                new ShopStorIOSQLiteDeleteResolver());
    }

}
