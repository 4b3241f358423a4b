/*
 * Maps a Currency to table_currency for StorIO puts: the insert names only the table, the update
 * matches the row by c_id, and the content values carry all three columns, so putting an existing
 * id overwrites that row.
 */
package by.welrelio.android.idiscount.core.db.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class CurrencyStorIOSQLitePutResolver extends DefaultPutResolver<Currency> {

    @Override
    public InsertQuery mapToInsertQuery(Currency object) {
        return InsertQuery.builder()
                .table("table_currency")
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(Currency object) {
        return UpdateQuery.builder()
                .table("table_currency")
                .where("c_id = ?")
                .whereArgs(object.id)
                .build();
    }

    @Override
    public ContentValues mapToContentValues(Currency object) {
        // Capacity 3 equals the three columns written below.
        ContentValues contentValues = new ContentValues(3);

        contentValues.put("c_id", object.id);
        contentValues.put("currency_name", object.name);
        contentValues.put("currency_suffix", object.suffix);

        return contentValues;
    }

}
