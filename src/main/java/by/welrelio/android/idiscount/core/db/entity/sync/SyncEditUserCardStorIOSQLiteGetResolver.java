package by.welrelio.android.idiscount.core.db.entity.sync;

import android.database.Cursor;

import com.d.a.c.b.b.a_2;

public class SyncEditUserCardStorIOSQLiteGetResolver extends a_2<SyncEditUserCard> {

    @Override
    public SyncEditUserCard mapFromCursor(Cursor cursor) {
        SyncEditUserCard card = new SyncEditUserCard();
        card.id = cursor.getLong(cursor.getColumnIndex("card_id"));
        return card;
    }
}
