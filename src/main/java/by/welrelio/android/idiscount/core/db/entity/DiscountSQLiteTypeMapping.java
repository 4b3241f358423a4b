/*
 * Bundles the Discount put, get and delete resolvers into one StorIO type mapping, so that
 * registering it lets StorIO write, read and remove Discount rows in table_discount.
 */
package by.welrelio.android.idiscount.core.db.entity;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class DiscountSQLiteTypeMapping extends SQLiteTypeMapping<Discount> {

    public DiscountSQLiteTypeMapping() {
        super(new DiscountStorIOSQLitePutResolver(),
                new DiscountStorIOSQLiteGetResolver(),
                new DiscountStorIOSQLiteDeleteResolver());
    }

}
