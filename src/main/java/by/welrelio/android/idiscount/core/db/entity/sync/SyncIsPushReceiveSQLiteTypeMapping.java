/*
 * Groups the SyncIsPushReceive put, get and delete resolvers into one StorIO type mapping for that
 * record type.
 */
package by.welrelio.android.idiscount.core.db.entity.sync;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class SyncIsPushReceiveSQLiteTypeMapping extends SQLiteTypeMapping<SyncIsPushReceive> {

    public SyncIsPushReceiveSQLiteTypeMapping() {
        super(new SyncIsPushReceiveStorIOSQLitePutResolver(), new SyncIsPushReceiveStorIOSQLiteGetResolver(),
                new SyncIsPushReceiveStorIOSQLiteDeleteResolver());
    }
}
