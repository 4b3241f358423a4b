package by.welrelio.android.idiscount.core.db.entity.sync;

import com.d.a.c.b.a.a_2;

public class SyncCreateUserCardStorIOSQLiteDeleteResolver extends a_2<SyncCreateUserCard> {

    @Override
    public com.d.a.c.c.a_2 mapToDeleteQuery(SyncCreateUserCard card) {
        return com.d.a.c.c.a_2.e()
                .a("table_sync_create_user_card")
                .a("card_id = ?")
                .a(new Long[]{card.id})
                .a();
    }
}
