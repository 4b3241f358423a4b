/*
 * Builds the delete query StorIO runs when a Discount is removed. It targets the single
 * table_discount row whose discount_id equals the object's id, which is bound to the placeholder
 * rather than joined into the SQL text.
 */
package by.welrelio.android.idiscount.core.db.entity;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;

public class DiscountStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<Discount> {
    @Override
    public com.pushtorefresh.storio.sqlite.queries.DeleteQuery mapToDeleteQuery(Discount object) {
        return com.pushtorefresh.storio.sqlite.queries.DeleteQuery.builder()
                .table("table_discount")
                .where("discount_id = ?")
                .whereArgs(new Long[]{object.id})
                .build();
    }
}
