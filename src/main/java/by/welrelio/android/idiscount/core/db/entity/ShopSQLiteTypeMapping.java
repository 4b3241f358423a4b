/*
 * Bundles the Shop put, get and delete resolvers into one StorIO type mapping for table_shop, so
 * that registering it covers every Shop write, read and removal.
 */
package by.welrelio.android.idiscount.core.db.entity;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class ShopSQLiteTypeMapping extends SQLiteTypeMapping<Shop> {

    public ShopSQLiteTypeMapping() {
        super(new ShopStorIOSQLitePutResolver(),
                new ShopStorIOSQLiteGetResolver(),
                new ShopStorIOSQLiteDeleteResolver());
    }

}
