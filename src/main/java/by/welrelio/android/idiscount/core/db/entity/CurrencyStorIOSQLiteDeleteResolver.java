/*
 * Builds the StorIO delete query for a currency: it removes the table_currency row whose c_id
 * matches the currency's id and ignores name and suffix.
 */
package by.welrelio.android.idiscount.core.db.entity;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public class CurrencyStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<Currency> {

    @Override
    public DeleteQuery mapToDeleteQuery(Currency object) {
        return DeleteQuery.builder()
                .table("table_currency")
                .where("c_id = ?")
                .whereArgs(object.id)
                .build();
    }

}
