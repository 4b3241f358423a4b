/*
 * Combines the currency put, get and delete resolvers into one StorIO type mapping, so Currency
 * objects can be stored, read and removed.
 */
package by.welrelio.android.idiscount.core.db.entity;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class CurrencySQLiteTypeMapping extends SQLiteTypeMapping<Currency> {

    public CurrencySQLiteTypeMapping() {
        super(
                new CurrencyStorIOSQLitePutResolver(),
                new CurrencyStorIOSQLiteGetResolver(),
                new CurrencyStorIOSQLiteDeleteResolver()
        );
    }
}
