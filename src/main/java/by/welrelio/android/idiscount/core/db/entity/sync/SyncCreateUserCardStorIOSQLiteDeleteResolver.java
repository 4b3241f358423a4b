/*
 * Builds the delete query for a SyncCreateUserCard, which removes rows of
 * table_sync_create_user_card whose card_id equals the record's id.
 */
package by.welrelio.android.idiscount.core.db.entity.sync;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;

public class SyncCreateUserCardStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<SyncCreateUserCard> {

    @Override
    public com.pushtorefresh.storio.sqlite.queries.DeleteQuery mapToDeleteQuery(SyncCreateUserCard card) {
        // card_id is the only filter, so if there are duplicate rows with that id, all of them are
        // removed together.
        return com.pushtorefresh.storio.sqlite.queries.DeleteQuery.builder()
                .table("table_sync_create_user_card")
                .where("card_id = ?")
                .whereArgs(new Long[]{card.id})
                .build();
    }
}
