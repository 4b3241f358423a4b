package by.welrelio.android.idiscount.core.db.entity.sync;

import android.database.Cursor;

import com.d.a.c.b.b.a_2;

public class SyncCreateUserCardStorIOSQLiteGetResolver extends a_2<SyncCreateUserCard> {

    @Override
    public SyncCreateUserCard mapFromCursor(Cursor cursor) {
        SyncCreateUserCard card = new SyncCreateUserCard();
        card.id = cursor.getLong(cursor.getColumnIndex("card_id"));
        return card;
    }
}
