/*
 * Builds the delete query for a SyncEditUserCard, which removes rows of table_sync_edit_user_card
 * whose card_id equals the record's id.
 */
package by.welrelio.android.idiscount.core.db.entity.sync;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;

public class SyncEditUserCardStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<SyncEditUserCard> {

    @Override
    public com.pushtorefresh.storio.sqlite.queries.DeleteQuery mapToDeleteQuery(SyncEditUserCard card) {
        // card_id is the whole key here, so duplicate rows sharing the id would all be deleted at
        // once.
        return com.pushtorefresh.storio.sqlite.queries.DeleteQuery.builder()
                .table("table_sync_edit_user_card")
                .where("card_id = ?")
                .whereArgs(new Long[]{card.id})
                .build();
    }
}
