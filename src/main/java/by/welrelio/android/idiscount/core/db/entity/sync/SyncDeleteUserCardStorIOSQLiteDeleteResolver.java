/*
 * Builds the query that deletes a SyncDeleteUserCard, which removes rows of
 * table_sync_delete_user_card whose card_id equals the record's id.
 */
package by.welrelio.android.idiscount.core.db.entity.sync;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;

public class SyncDeleteUserCardStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<SyncDeleteUserCard> {

    @Override
    public com.pushtorefresh.storio.sqlite.queries.DeleteQuery mapToDeleteQuery(SyncDeleteUserCard card) {
        // Rows are matched only by card_id, so every row holding that id is deleted by one call.
        return com.pushtorefresh.storio.sqlite.queries.DeleteQuery.builder()
                .table("table_sync_delete_user_card")
                .where("card_id = ?")
                .whereArgs(new Long[]{card.id})
                .build();
    }
}
