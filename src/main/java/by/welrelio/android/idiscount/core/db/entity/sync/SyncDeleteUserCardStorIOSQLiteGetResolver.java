package by.welrelio.android.idiscount.core.db.entity.sync;

import android.database.Cursor;

import com.d.a.c.b.b.a_2;

public class SyncDeleteUserCardStorIOSQLiteGetResolver extends a_2<SyncDeleteUserCard> {

    @Override
    public SyncDeleteUserCard mapFromCursor(Cursor cursor) {
        SyncDeleteUserCard card = new SyncDeleteUserCard();
        card.id = cursor.getLong(cursor.getColumnIndex("card_id"));
        return card;
    }
}
