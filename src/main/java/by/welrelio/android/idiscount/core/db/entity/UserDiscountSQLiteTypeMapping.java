/*
 * Bundles the UserDiscount put, get and delete resolvers into one StorIO type mapping for
 * table_user_discount. Registering it lets StorIO handle UserDiscount objects.
 */
package by.welrelio.android.idiscount.core.db.entity;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class UserDiscountSQLiteTypeMapping extends SQLiteTypeMapping<UserDiscount> {

    public UserDiscountSQLiteTypeMapping() {
        super(new UserDiscountStorIOSQLitePutResolver(),
                new UserDiscountStorIOSQLiteGetResolver(),
                new UserDiscountStorIOSQLiteDeleteResolver());
    }

}
