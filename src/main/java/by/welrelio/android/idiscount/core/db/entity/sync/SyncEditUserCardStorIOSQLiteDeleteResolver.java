package by.welrelio.android.idiscount.core.db.entity.sync;

import com.d.a.c.b.a.a_2;

public class SyncEditUserCardStorIOSQLiteDeleteResolver extends a_2<SyncEditUserCard> {

    @Override
    public com.d.a.c.c.a_2 mapToDeleteQuery(SyncEditUserCard card) {
        return com.d.a.c.c.a_2.e()
                .a("table_sync_edit_user_card")
                .a("card_id = ?")
                .a(new Long[]{card.id})
                .a();
    }
}
