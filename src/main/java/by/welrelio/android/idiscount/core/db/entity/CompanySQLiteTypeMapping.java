/*
 * Registers Company with StorIO by bundling its put, get and delete resolvers into one type
 * mapping.
 */
package by.welrelio.android.idiscount.core.db.entity;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class CompanySQLiteTypeMapping extends SQLiteTypeMapping<Company>{

    public CompanySQLiteTypeMapping(){
        // The argument order is put, get, delete, as the SQLiteTypeMapping constructor expects.
        super(new CompanyStorIOSQLitePutResolver(),
                new CompanyStorIOSQLiteGetResolver(),
                new CompanyStorIOSQLiteDeleteResolver());
    }
}
