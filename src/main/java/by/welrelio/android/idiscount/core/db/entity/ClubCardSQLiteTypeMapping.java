/*
 * Registers ClubCard with StorIO by bundling its put, get and delete resolvers into one type
 * mapping.
 */
package by.welrelio.android.idiscount.core.db.entity;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class ClubCardSQLiteTypeMapping extends SQLiteTypeMapping<ClubCard> {

    public ClubCardSQLiteTypeMapping(){
        // The argument order is put, get, delete, as the SQLiteTypeMapping constructor expects.
        super(new ClubCardStorIOSQLitePutResolver(),
                new ClubCardStorIOSQLiteGetResolver(),
                new ClubCardStorIOSQLiteDeleteResolver());
    }
}
