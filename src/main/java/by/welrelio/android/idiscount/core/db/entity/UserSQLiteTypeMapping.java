package by.welrelio.android.idiscount.core.db.entity;

import com.d.a.c.b_2;

public class UserSQLiteTypeMapping extends b_2<User> {

    public UserSQLiteTypeMapping() {
        super(new UserStorIOSQLitePutResolver(),
                new UserStorIOSQLiteGetResolver(),
                new UserStorIOSQLiteDeleteResolver());
    }

}
