/*
 * Bundles the business card put, get and delete resolvers into one StorIO type mapping, so every
 * BusinessCard read and write runs through them.
 */
package by.welrelio.android.idiscount.core.db.entity.bcard;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class BusinessCardSQLiteTypeMapping extends SQLiteTypeMapping<BusinessCard> {

    public BusinessCardSQLiteTypeMapping() {
        super(new BusinessCardStorIOSQLitePutResolver(), new BusinessCardStorIOSQLiteGetResolver(),
                new BusinessCardStorIOSQLiteDeleteResolver());
    }
}
