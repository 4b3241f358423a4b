package by.welrelio.android.idiscount.core.db.entity;

import com.d.a.c.b.a.a_2;

public class UserStorIOSQLiteDeleteResolver extends a_2<User> {
    @Override
    public com.d.a.c.c.a_2 mapToDeleteQuery(User user) {
        return com.d.a.c.c.a_2.e()
                .a("table_user")
                .a("user_id = ?")
                .a(new Long[]{user.id})
                .a();
    }
}
