/*
 * Reads one table_sync_is_push_receive row back into a SyncIsPushReceive.
 */
package by.welrelio.android.idiscount.core.db.entity.sync;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class SyncIsPushReceiveStorIOSQLiteGetResolver extends DefaultGetResolver<SyncIsPushReceive> {

    @Override
    public SyncIsPushReceive mapFromCursor(Cursor cursor) {
        SyncIsPushReceive isPushReceive = new SyncIsPushReceive();
        isPushReceive.cardId = cursor.getLong(cursor.getColumnIndex("card_id"));
        // The flag column holds an integer, and only 1 maps to true, while 0 or any other value
        // gives false.
        isPushReceive.isPushReceive = cursor.getInt(cursor.getColumnIndex("is_receive_push")) == 1;
        return isPushReceive;
    }
}
