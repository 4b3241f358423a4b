package by.welrelio.android.idiscount.core.db.synccard.resolver;

import android.support.annotation.NonNull;

import by.welrelio.android.idiscount.core.db.entity.sync.SyncDeleteUserCard;
import by.welrelio.android.idiscount.core.db.entity.sync.SyncDeleteUserCardStorIOSQLitePutResolver;

import com.d.a.c.b.d.f_2;
import com.d.a.c.c_2;

public class SyncDeleteUserCardPutResolver extends SyncDeleteUserCardStorIOSQLitePutResolver {

    @NonNull
    @Override
    public f_2 performPut(@NonNull c_2 storIO, @NonNull Object object) {
        return deleteSyncCreateUserCard(storIO, (SyncDeleteUserCard) object);
    }

    public f_2 deleteSyncCreateUserCard(@NonNull c_2 storIO, @NonNull SyncDeleteUserCard object) {
        boolean exists = storIO.a().b()
                .a(com.d.a.c.c.c_2.k()
                        .a("table_sync_create_user_card")
                        .a("card_id =? ")
                        .a(object.getId())
                        .a())
                .a().b() != 0;
        if (exists){
            storIO.c().a(com.d.a.c.c.a_2.e()
                    .a("table_sync_create_user_card")
                    .a("card_id =? ")
                    .a(object.getId())
                    .a())
                    .a().b();
        }
        return super.performPut(storIO, object);
    }
}
