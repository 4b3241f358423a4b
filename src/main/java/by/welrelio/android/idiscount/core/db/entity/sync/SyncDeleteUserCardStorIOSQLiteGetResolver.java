/*
 * Turns a table_sync_delete_user_card cursor row into a SyncDeleteUserCard by reading card_id as a
 * long.
 */
package by.welrelio.android.idiscount.core.db.entity.sync;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class SyncDeleteUserCardStorIOSQLiteGetResolver extends DefaultGetResolver<SyncDeleteUserCard> {

    @Override
    public SyncDeleteUserCard mapFromCursor(Cursor cursor) {
        SyncDeleteUserCard card = new SyncDeleteUserCard();
        card.id = cursor.getLong(cursor.getColumnIndex("card_id"));
        return card;
    }
}
