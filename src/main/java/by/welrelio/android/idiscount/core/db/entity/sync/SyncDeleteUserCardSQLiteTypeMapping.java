/*
 * Joins the three SyncDeleteUserCard resolvers into a single StorIO type mapping used for every
 * put, get and delete of that type.
 */
package by.welrelio.android.idiscount.core.db.entity.sync;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class SyncDeleteUserCardSQLiteTypeMapping extends SQLiteTypeMapping<SyncDeleteUserCard> {

    public SyncDeleteUserCardSQLiteTypeMapping() {
        super(new SyncDeleteUserCardStorIOSQLitePutResolver(), new SyncDeleteUserCardStorIOSQLiteGetResolver(),
                new SyncDeleteUserCardStorIOSQLiteDeleteResolver());
    }
}
