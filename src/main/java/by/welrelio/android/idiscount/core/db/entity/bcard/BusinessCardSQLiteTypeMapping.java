package by.welrelio.android.idiscount.core.db.entity.bcard;

import com.d.a.c.b_2;

public class BusinessCardSQLiteTypeMapping extends b_2<BusinessCard> {

    public BusinessCardSQLiteTypeMapping() {
        super(new BusinessCardStorIOSQLitePutResolver(), new BusinessCardStorIOSQLiteGetResolver(),
                new BusinessCardStorIOSQLiteDeleteResolver());
    }
}
