/*
 * Ties the SyncEditUserCard put, get and delete resolvers together as one StorIO type mapping for
 * that record type.
 */
package by.welrelio.android.idiscount.core.db.entity.sync;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class SyncEditUserCardSQLiteTypeMapping extends SQLiteTypeMapping<SyncEditUserCard> {

    public SyncEditUserCardSQLiteTypeMapping() {
        super(new SyncEditUserCardStorIOSQLitePutResolver(), new SyncEditUserCardStorIOSQLiteGetResolver(),
                new SyncEditUserCardStorIOSQLiteDeleteResolver());
    }
}
