package by.welrelio.android.idiscount.core.db.entity;

import com.d.a.c.b_2;

public class CompanySQLiteTypeMapping extends b_2<Company>{

    public CompanySQLiteTypeMapping(){
        super(new CompanyStorIOSQLitePutResolver(),
                new CompanyStorIOSQLiteGetResolver(),
                new CompanyStorIOSQLiteDeleteResolver());
    }
}
