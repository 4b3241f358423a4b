/*
 * Supplies StorIO with the insert and update queries and the one-column values for writing a
 * SyncDeleteUserCard to table_sync_delete_user_card.
 */
package by.welrelio.android.idiscount.core.db.entity.sync;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class SyncDeleteUserCardStorIOSQLitePutResolver extends DefaultPutResolver<SyncDeleteUserCard> {

    @Override
    public InsertQuery mapToInsertQuery(SyncDeleteUserCard object) {
        return InsertQuery.builder()
                .table("table_sync_delete_user_card")
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(SyncDeleteUserCard object) {
        // The update is keyed on card_id, and since that is also the only column written, it
        // leaves the matched row unchanged.
        return UpdateQuery.builder()
                .table("table_sync_delete_user_card")
                .where("card_id = ?")
                .whereArgs(new Long[]{object.id})
                .build();
    }

    @Override
    public ContentValues mapToContentValues(SyncDeleteUserCard object) {
        // Capacity 1 matches the single card_id value stored.
        ContentValues contentValues = new ContentValues(1);
        contentValues.put("card_id", object.id);
        return contentValues;
    }
}
