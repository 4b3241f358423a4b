/*
 * Builds a User from the current cursor row of table_user by copying each column by name into the
 * matching field. Only user_gender is checked for NULL. user_id is read without a check, and birth
 * is copied as the stored string.
 */
package by.welrelio.android.idiscount.core.db.entity;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class UserStorIOSQLiteGetResolver extends DefaultGetResolver<User> {
    @Override
    public User mapFromCursor(Cursor cursor) {
        User user = new User();
        // A NULL gender is skipped rather than read, so the field keeps the value the no-argument
        // constructor gave it.
        if (!cursor.isNull(cursor.getColumnIndex("user_gender"))) {
            user.gender = cursor.getInt(cursor.getColumnIndex("user_gender"));
        }
        user.name = cursor.getString(cursor.getColumnIndex("user_name"));
        user.lastname = cursor.getString(cursor.getColumnIndex("user_lastname"));
        user.image = cursor.getString(cursor.getColumnIndex("user_image"));
        user.email = cursor.getString(cursor.getColumnIndex("user_email"));
        user.phone = cursor.getString(cursor.getColumnIndex("user_phone"));
        user.birth = cursor.getString(cursor.getColumnIndex("user_birth"));

        user.id = cursor.getLong(cursor.getColumnIndex("user_id"));
        return user;
    }
}
