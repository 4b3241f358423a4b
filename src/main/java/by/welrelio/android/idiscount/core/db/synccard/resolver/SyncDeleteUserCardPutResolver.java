/*
 * Storing a pending delete record for a user card first removes every pending create record with
 * the same card id from table_sync_create_user_card. The delete record is then stored through the
 * base put resolver. Both steps run as separate blocking operations on the same StorIOSQLite.
 */
package by.welrelio.android.idiscount.core.db.synccard.resolver;

import android.support.annotation.NonNull;

import by.welrelio.android.idiscount.core.db.entity.sync.SyncDeleteUserCard;
import by.welrelio.android.idiscount.core.db.entity.sync.SyncDeleteUserCardStorIOSQLitePutResolver;

import com.pushtorefresh.storio.sqlite.operations.put.PutResult;
import com.pushtorefresh.storio.sqlite.StorIOSQLite;

public class SyncDeleteUserCardPutResolver extends SyncDeleteUserCardStorIOSQLitePutResolver {

    @NonNull
    @Override
    public PutResult performPut(@NonNull StorIOSQLite storIO, @NonNull SyncDeleteUserCard object) {
        return deleteSyncCreateUserCard(storIO, object);
    }

    public PutResult deleteSyncCreateUserCard(@NonNull StorIOSQLite storIO, @NonNull SyncDeleteUserCard object) {
        // This counts the matching create rows; any count other than 0 means a pending create
        // exists.
        boolean exists = storIO.get().numberOfResults()
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("table_sync_create_user_card")
                        .where("card_id =? ")
                        .whereArgs(object.getId())
                        .build())
                .prepare().executeAsBlocking() != 0;
        if (exists){
            // This removes all create rows with the id, not just one.
            storIO.delete().byQuery(com.pushtorefresh.storio.sqlite.queries.DeleteQuery.builder()
                    .table("table_sync_create_user_card")
                    .where("card_id =? ")
                    .whereArgs(object.getId())
                    .build())
                    .prepare().executeAsBlocking();
        }
        // The delete record is stored whether or not a create record was found.
        return super.performPut(storIO, object);
    }
}
