/*
 * Rebuilds a SyncCreateUserCard from a cursor row by reading its single card_id column as a long,
 * and no other column is read.
 */
package by.welrelio.android.idiscount.core.db.entity.sync;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class SyncCreateUserCardStorIOSQLiteGetResolver extends DefaultGetResolver<SyncCreateUserCard> {

    @Override
    public SyncCreateUserCard mapFromCursor(Cursor cursor) {
        SyncCreateUserCard card = new SyncCreateUserCard();
        card.id = cursor.getLong(cursor.getColumnIndex("card_id"));
        return card;
    }
}
