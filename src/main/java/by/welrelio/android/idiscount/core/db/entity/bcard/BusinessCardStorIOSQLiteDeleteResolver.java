/*
 * Builds the StorIO delete query that removes business card rows from table_bcard by matching the
 * card's id.
 */
package by.welrelio.android.idiscount.core.db.entity.bcard;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;

public class BusinessCardStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<BusinessCard> {

    @Override
    public com.pushtorefresh.storio.sqlite.queries.DeleteQuery mapToDeleteQuery(BusinessCard object) {
        return com.pushtorefresh.storio.sqlite.queries.DeleteQuery.builder()
                .table("table_bcard")
                .where("bcard_id = ?")
                .whereArgs(new Integer[]{object.id})
                .build();
    }
}
