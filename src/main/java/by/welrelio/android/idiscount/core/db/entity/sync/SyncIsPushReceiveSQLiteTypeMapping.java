package by.welrelio.android.idiscount.core.db.entity.sync;

import com.d.a.c.b_2;

public class SyncIsPushReceiveSQLiteTypeMapping extends b_2<SyncIsPushReceive> {

    public SyncIsPushReceiveSQLiteTypeMapping() {
        super(new SyncIsPushReceiveStorIOSQLitePutResolver(), new SyncIsPushReceiveStorIOSQLiteGetResolver(),
                new SyncIsPushReceiveStorIOSQLiteDeleteResolver());
    }
}
