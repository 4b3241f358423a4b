/*
 * Builds the delete query for a UserDiscount. It matches the single table_user_discount row whose
 * user_discount_id equals getId(), bound as a Long to the placeholder.
 */
package by.welrelio.android.idiscount.core.db.entity;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;

public class UserDiscountStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<UserDiscount> {

    @Override
    public com.pushtorefresh.storio.sqlite.queries.DeleteQuery mapToDeleteQuery(UserDiscount object) {
        return com.pushtorefresh.storio.sqlite.queries.DeleteQuery.builder()
                .table("table_user_discount")
                .where("user_discount_id = ?")
                .whereArgs(new Long[]{object.getId()})
                .build();
    }
}
