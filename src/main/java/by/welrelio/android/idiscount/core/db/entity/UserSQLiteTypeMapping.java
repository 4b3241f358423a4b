/*
 * Bundles the User put, get and delete resolvers into one StorIO type mapping for table_user, so
 * that registering it covers every User write, read and removal.
 */
package by.welrelio.android.idiscount.core.db.entity;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class UserSQLiteTypeMapping extends SQLiteTypeMapping<User> {

    public UserSQLiteTypeMapping() {
        super(new UserStorIOSQLitePutResolver(),
                new UserStorIOSQLiteGetResolver(),
                new UserStorIOSQLiteDeleteResolver());
    }

}
