/*
 * Maps ClubCard to table_club_card for StorIO writes. It supplies an insert query, an update query
 * keyed on the id, and the five column values. The base resolver chooses between the insert and
 * the update when the card is put.
 */
package by.welrelio.android.idiscount.core.db.entity;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class ClubCardStorIOSQLitePutResolver extends DefaultPutResolver<ClubCard> {

    @NonNull
    @Override
    public com.pushtorefresh.storio.sqlite.queries.InsertQuery mapToInsertQuery(@NonNull ClubCard object) {
        // The insert only names the table; the columns come from mapToContentValues.
        return com.pushtorefresh.storio.sqlite.queries.InsertQuery.builder()
                .table("table_club_card")
                .build();
    }

    @NonNull
    @Override
    public com.pushtorefresh.storio.sqlite.queries.UpdateQuery mapToUpdateQuery(@NonNull ClubCard object) {
        // The update matches on club_id, so a card whose id changed would not update its old row.
        return UpdateQuery.builder()
                .table("table_club_card")
                .where("club_id = ?")
                .whereArgs(object.id)
                .build();
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull ClubCard object) {

        // The initial capacity of 5 matches the five columns put below.
        ContentValues contentValues = new ContentValues(5);
        // club_id is included, so an insert keeps the card's own id.
        contentValues.put("club_id", object.id);
        contentValues.put("club_name", object.name);
        contentValues.put("club_logo_url", object.logoUrl);
        contentValues.put("club_owner_id", object.ownerId);
        // SQLite stores the Boolean as 1 or 0, which the get resolver's ==1 check reads back.
        contentValues.put("club_card_is_new", object.isNew);
        return contentValues;
    }
}
