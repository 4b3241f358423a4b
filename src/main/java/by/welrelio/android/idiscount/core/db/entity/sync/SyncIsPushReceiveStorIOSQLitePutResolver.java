package by.welrelio.android.idiscount.core.db.entity.sync;

import android.content.ContentValues;

import com.d.a.c.b.d.a_2;
import com.d.a.c.c.b_2;
import com.d.a.c.c.e_2;

public class SyncIsPushReceiveStorIOSQLitePutResolver extends a_2<SyncIsPushReceive> {

    @Override
    public b_2 mapToInsertQuery(SyncIsPushReceive object) {
        return b_2.d()
                .a("table_sync_is_push_receive")
                .a();
    }

    @Override
    public e_2 mapToUpdateQuery(SyncIsPushReceive object) {
        return e_2.e()
                .a("table_sync_is_push_receive")
                .a("card_id = ?")
                .a(new Long[]{object.cardId})
                .a();
    }

    @Override
    public ContentValues mapToContentValues(SyncIsPushReceive object) {
        ContentValues contentValues = new ContentValues(2);
        contentValues.put("card_id", object.cardId);
        contentValues.put("is_receive_push", object.isPushReceive);
        return contentValues;
    }
}
