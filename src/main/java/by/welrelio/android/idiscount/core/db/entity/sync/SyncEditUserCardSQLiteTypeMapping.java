package by.welrelio.android.idiscount.core.db.entity.sync;

import com.d.a.c.b_2;

public class SyncEditUserCardSQLiteTypeMapping extends b_2<SyncEditUserCard> {

    public SyncEditUserCardSQLiteTypeMapping() {
        super(new SyncEditUserCardStorIOSQLitePutResolver(), new SyncEditUserCardStorIOSQLiteGetResolver(),
                new SyncEditUserCardStorIOSQLiteDeleteResolver());
    }
}
