package by.welrelio.android.idiscount.core.db.entity.sync;

import com.d.a.c.b_2;

public class SyncCreateUserCardSQLiteTypeMapping extends b_2<SyncCreateUserCard> {

    public SyncCreateUserCardSQLiteTypeMapping() {
        super(new SyncCreateUserCardStorIOSQLitePutResolver(), new SyncCreateUserCardStorIOSQLiteGetResolver(),
                new SyncCreateUserCardStorIOSQLiteDeleteResolver());
    }
}
