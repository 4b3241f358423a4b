/*
 * Builds the StorIO delete query for a coupon: it removes the table_coupon row whose coupon_id
 * equals the coupon's id and ignores every other field.
 */
package by.welrelio.android.idiscount.core.db.entity;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public class CouponStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<Coupon> {

    @Override
    public DeleteQuery mapToDeleteQuery(Coupon object) {
        return DeleteQuery.builder()
                .table("table_coupon")
                .where("coupon_id = ?")
                .whereArgs(object.id)
                .build();
    }

}
