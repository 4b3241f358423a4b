/*
 * Bundles the three coupon resolvers into one StorIO type mapping, so StorIO can put, get and
 * delete Coupon objects.
 */
package by.welrelio.android.idiscount.core.db.entity;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class CouponSQLiteTypeMapping extends SQLiteTypeMapping<Coupon> {

    public CouponSQLiteTypeMapping() {
        super(new CouponStorIOSQLitePutResolver(),
                new CouponStorIOSQLiteGetResolver(),
                new CouponStorIOSQLiteDeleteResolver()
        );
    }
}
