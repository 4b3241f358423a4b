/*
 * Turns a club card into a delete on table_club_card that matches its id.
 */
package by.welrelio.android.idiscount.core.db.entity;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;

public class ClubCardStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<ClubCard> {

    @NonNull
    @Override
    public com.pushtorefresh.storio.sqlite.queries.DeleteQuery mapToDeleteQuery(@NonNull ClubCard object) {
        // Only the card's id is used. If no row has that id, nothing is deleted.
        return com.pushtorefresh.storio.sqlite.queries.DeleteQuery.builder()
                .table("table_club_card")
                .where("club_id = ?")
                .whereArgs(object.id)
                .build();
    }
}
