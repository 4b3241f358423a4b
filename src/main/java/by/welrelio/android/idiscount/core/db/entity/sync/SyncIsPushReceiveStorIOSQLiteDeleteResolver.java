/*
 * Builds the delete query that removes table_sync_is_push_receive rows for a record's card.
 */
package by.welrelio.android.idiscount.core.db.entity.sync;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;

public class SyncIsPushReceiveStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<SyncIsPushReceive> {

    @Override
    public com.pushtorefresh.storio.sqlite.queries.DeleteQuery mapToDeleteQuery(SyncIsPushReceive isPushReceive) {
        // Only cardId selects the rows, so the flag value plays no part in what is deleted.
        return com.pushtorefresh.storio.sqlite.queries.DeleteQuery.builder()
                .table("table_sync_is_push_receive")
                .where("card_id = ?")
                .whereArgs(new Long[]{isPushReceive.cardId})
                .build();
    }
}
