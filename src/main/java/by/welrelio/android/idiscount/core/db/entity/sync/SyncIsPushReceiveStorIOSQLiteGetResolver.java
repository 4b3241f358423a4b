package by.welrelio.android.idiscount.core.db.entity.sync;

import android.database.Cursor;

import com.d.a.c.b.b.a_2;

public class SyncIsPushReceiveStorIOSQLiteGetResolver extends a_2<SyncIsPushReceive> {

    @Override
    public SyncIsPushReceive mapFromCursor(Cursor cursor) {
        SyncIsPushReceive isPushReceive = new SyncIsPushReceive();
        isPushReceive.cardId = cursor.getLong(cursor.getColumnIndex("card_id"));
        isPushReceive.isPushReceive = cursor.getInt(cursor.getColumnIndex("is_receive_push")) == 1;
        return isPushReceive;
    }
}
