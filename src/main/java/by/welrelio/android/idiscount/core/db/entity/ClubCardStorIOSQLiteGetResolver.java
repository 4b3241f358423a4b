/*
 * Reads one table_club_card row into a ClubCard by writing its fields directly, column by column.
 */
package by.welrelio.android.idiscount.core.db.entity;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

/**
 * The type Club card get resolver.
 */
public class ClubCardStorIOSQLiteGetResolver extends DefaultGetResolver<ClubCard> {

    @NonNull
    @Override
    public ClubCard mapFromCursor(@NonNull Cursor cursor) {

        // The fields are assigned directly rather than through setters.
        ClubCard clubCard = new ClubCard();

        clubCard.id =
                cursor.getLong(cursor.getColumnIndex(
                        "club_id"));
        clubCard.name =
                cursor.getString(cursor.getColumnIndex(
                        "club_name"));
        clubCard.logoUrl =
                cursor.getString(cursor.getColumnIndex(
                        "club_logo_url"));
        // The owner id is read as a long, the same type the put resolver writes.
        clubCard.ownerId =
                cursor.getLong(cursor.getColumnIndex(
                        "club_owner_id"));
        // The flag is stored as an integer, and only 1 maps to true, so 0 or any other value gives
        // false.
        clubCard.isNew =
                cursor.getInt(cursor.getColumnIndex(
                        "club_card_is_new")) == 1;
        return clubCard;
    }
}
