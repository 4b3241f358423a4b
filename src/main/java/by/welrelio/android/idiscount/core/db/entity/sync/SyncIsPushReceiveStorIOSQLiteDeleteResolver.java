package by.welrelio.android.idiscount.core.db.entity.sync;

import com.d.a.c.b.a.a_2;

public class SyncIsPushReceiveStorIOSQLiteDeleteResolver extends a_2<SyncIsPushReceive> {

    @Override
    public com.d.a.c.c.a_2 mapToDeleteQuery(SyncIsPushReceive isPushReceive) {
        return com.d.a.c.c.a_2.e()
                .a("table_sync_is_push_receive")
                .a("card_id = ?")
                .a(new Long[]{isPushReceive.cardId})
                .a();
    }
}
