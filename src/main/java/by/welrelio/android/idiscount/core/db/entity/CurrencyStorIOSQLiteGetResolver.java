/*
 * Rebuilds a Currency from one table_currency row, reading c_id as a long and the name and suffix
 * as strings straight into the object's fields.
 */
package by.welrelio.android.idiscount.core.db.entity;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class CurrencyStorIOSQLiteGetResolver extends DefaultGetResolver<Currency> {

    @Override
    public Currency mapFromCursor(Cursor cursor) {
        Currency currency = new Currency();
        currency.id = cursor.getLong(cursor.getColumnIndex("c_id"));
        currency.name = cursor.getString(cursor.getColumnIndex("currency_name"));
        currency.suffix = cursor.getString(cursor.getColumnIndex("currency_suffix"));

        return currency;
    }

}
