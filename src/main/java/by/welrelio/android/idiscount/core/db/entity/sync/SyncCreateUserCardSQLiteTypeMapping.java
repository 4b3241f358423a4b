/*
 * Combines the put, get and delete resolvers for SyncCreateUserCard into one StorIO type mapping
 * so the storage layer can read and write it.
 */
package by.welrelio.android.idiscount.core.db.entity.sync;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class SyncCreateUserCardSQLiteTypeMapping extends SQLiteTypeMapping<SyncCreateUserCard> {

    public SyncCreateUserCardSQLiteTypeMapping() {
        super(new SyncCreateUserCardStorIOSQLitePutResolver(), new SyncCreateUserCardStorIOSQLiteGetResolver(),
                new SyncCreateUserCardStorIOSQLiteDeleteResolver());
    }
}
