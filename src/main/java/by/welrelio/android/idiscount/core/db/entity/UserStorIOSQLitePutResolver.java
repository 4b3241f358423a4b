/*
 * Maps a User onto table_user for StorIO's put. The update matches user_id, the insert targets the
 * same table, and mapToContentValues supplies the eight columns both use. Because the default put
 * tries the update first and inserts only when no row matched, a user whose id is already stored
 * is overwritten in place. The columns written here are the ones UserStorIOSQLiteGetResolver
 * reads.
 */
package by.welrelio.android.idiscount.core.db.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class UserStorIOSQLitePutResolver extends DefaultPutResolver<User> {
    @Override
    public InsertQuery mapToInsertQuery(User user) {
        return InsertQuery.builder()
                .table("table_user")
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(User user) {
        return UpdateQuery.builder()
                .table("table_user")
                .where("user_id = ?")
                .whereArgs(new Long[]{user.id})
                .build();
    }

    @Override
    public ContentValues mapToContentValues(User user) {
        // The capacity of 8 equals the number of puts below.
        final ContentValues contentValues = new ContentValues(8);

        contentValues.put("user_gender", user.gender);
        contentValues.put("user_name", user.name);
        contentValues.put("user_lastname", user.lastname);
        contentValues.put("user_image", user.image);
        contentValues.put("user_email", user.email);
        contentValues.put("user_phone", user.phone);
        contentValues.put("user_birth", user.birth);
        // The id is written with the other values, so an insert keeps the user's own id and an
        // update rewrites it to the same value.
        contentValues.put("user_id", user.id);
        return contentValues;
    }
}
