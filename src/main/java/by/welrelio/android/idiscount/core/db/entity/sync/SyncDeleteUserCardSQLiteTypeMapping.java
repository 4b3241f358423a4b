package by.welrelio.android.idiscount.core.db.entity.sync;

import com.d.a.c.b_2;

public class SyncDeleteUserCardSQLiteTypeMapping extends b_2<SyncDeleteUserCard> {

    public SyncDeleteUserCardSQLiteTypeMapping() {
        super(new SyncDeleteUserCardStorIOSQLitePutResolver(), new SyncDeleteUserCardStorIOSQLiteGetResolver(),
                new SyncDeleteUserCardStorIOSQLiteDeleteResolver());
    }
}
