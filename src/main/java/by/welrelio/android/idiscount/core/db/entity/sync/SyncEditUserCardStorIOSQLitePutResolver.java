/*
 * Supplies the insert and update queries and the single card_id value StorIO needs to write a
 * SyncEditUserCard to table_sync_edit_user_card.
 */
package by.welrelio.android.idiscount.core.db.entity.sync;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class SyncEditUserCardStorIOSQLitePutResolver extends DefaultPutResolver<SyncEditUserCard> {

    @Override
    public InsertQuery mapToInsertQuery(SyncEditUserCard object) {
        return InsertQuery.builder()
                .table("table_sync_edit_user_card")
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(SyncEditUserCard object) {
        // The update filters on card_id and writes the same card_id, so an existing row keeps its
        // value.
        return UpdateQuery.builder()
                .table("table_sync_edit_user_card")
                .where("card_id = ?")
                .whereArgs(new Long[]{object.id})
                .build();
    }

    @Override
    public ContentValues mapToContentValues(SyncEditUserCard object) {
        // Only card_id is stored, so a capacity of 1 is exact.
        ContentValues contentValues = new ContentValues(1);
        contentValues.put("card_id", object.id);
        return contentValues;
    }
}
