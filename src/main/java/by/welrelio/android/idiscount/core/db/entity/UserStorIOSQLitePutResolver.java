package by.welrelio.android.idiscount.core.db.entity;

import android.content.ContentValues;

import com.d.a.c.b.d.a_2;
import com.d.a.c.c.b_2;
import com.d.a.c.c.e_2;

public class UserStorIOSQLitePutResolver extends a_2<User> {
    @Override
    public b_2 mapToInsertQuery(User user) {
        return b_2.d()
                .a("table_user")
                .a();
    }

    @Override
    public e_2 mapToUpdateQuery(User user) {
        return e_2.e()
                .a("table_user")
                .a("user_id = ?")
                .a(new Long[]{user.id})
                .a();
    }

    @Override
    public ContentValues mapToContentValues(User user) {
        final ContentValues contentValues = new ContentValues(8);

        contentValues.put("user_gender", user.gender);
        contentValues.put("user_name", user.name);
        contentValues.put("user_lastname", user.lastname);
        contentValues.put("user_image", user.image);
        contentValues.put("user_email", user.email);
        contentValues.put("user_phone", user.phone);
        contentValues.put("user_birth", user.birth);
        contentValues.put("user_id", user.id);
        return contentValues;
    }
}
