/*
 * Gives StorIO the insert and update queries and the two column values for writing a
 * SyncIsPushReceive to table_sync_is_push_receive.
 */
package by.welrelio.android.idiscount.core.db.entity.sync;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class SyncIsPushReceiveStorIOSQLitePutResolver extends DefaultPutResolver<SyncIsPushReceive> {

    @Override
    public InsertQuery mapToInsertQuery(SyncIsPushReceive object) {
        return InsertQuery.builder()
                .table("table_sync_is_push_receive")
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(SyncIsPushReceive object) {
        // The update finds the row by card_id, so a put for a card already stored rewrites its
        // flag instead of changing the key.
        return UpdateQuery.builder()
                .table("table_sync_is_push_receive")
                .where("card_id = ?")
                .whereArgs(new Long[]{object.cardId})
                .build();
    }

    @Override
    public ContentValues mapToContentValues(SyncIsPushReceive object) {
        // The capacity of 2 matches the card_id and is_receive_push values put below.
        ContentValues contentValues = new ContentValues(2);
        contentValues.put("card_id", object.cardId);
        // The boolean is stored as 1 or 0, which the get resolver maps back by testing for 1.
        contentValues.put("is_receive_push", object.isPushReceive);
        return contentValues;
    }
}
