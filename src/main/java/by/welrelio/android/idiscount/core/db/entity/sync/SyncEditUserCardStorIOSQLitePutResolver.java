package by.welrelio.android.idiscount.core.db.entity.sync;

import android.content.ContentValues;

import com.d.a.c.b.d.a_2;
import com.d.a.c.c.b_2;
import com.d.a.c.c.e_2;

public class SyncEditUserCardStorIOSQLitePutResolver extends a_2<SyncEditUserCard> {

    @Override
    public b_2 mapToInsertQuery(SyncEditUserCard object) {
        return b_2.d()
                .a("table_sync_edit_user_card")
                .a();
    }

    @Override
    public e_2 mapToUpdateQuery(SyncEditUserCard object) {
        return e_2.e()
                .a("table_sync_edit_user_card")
                .a("card_id = ?")
                .a(new Long[]{object.id})
                .a();
    }

    @Override
    public ContentValues mapToContentValues(SyncEditUserCard object) {
        ContentValues contentValues = new ContentValues(1);
        contentValues.put("card_id", object.id);
        return contentValues;
    }
}
