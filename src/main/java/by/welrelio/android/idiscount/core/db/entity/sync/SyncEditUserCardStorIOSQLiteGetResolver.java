/*
 * Rebuilds a SyncEditUserCard from a cursor row, taking only the card_id column as a long.
 */
package by.welrelio.android.idiscount.core.db.entity.sync;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class SyncEditUserCardStorIOSQLiteGetResolver extends DefaultGetResolver<SyncEditUserCard> {

    @Override
    public SyncEditUserCard mapFromCursor(Cursor cursor) {
        SyncEditUserCard card = new SyncEditUserCard();
        card.id = cursor.getLong(cursor.getColumnIndex("card_id"));
        return card;
    }
}
