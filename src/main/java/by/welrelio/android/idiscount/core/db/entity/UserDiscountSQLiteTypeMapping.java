package by.welrelio.android.idiscount.core.db.entity;

import com.d.a.c.b_2;

public class UserDiscountSQLiteTypeMapping extends b_2<UserDiscount> {

    public UserDiscountSQLiteTypeMapping() {
        super(new UserDiscountStorIOSQLitePutResolver(),
                new UserDiscountStorIOSQLiteGetResolver(),
                new UserDiscountStorIOSQLiteDeleteResolver());
    }

}
