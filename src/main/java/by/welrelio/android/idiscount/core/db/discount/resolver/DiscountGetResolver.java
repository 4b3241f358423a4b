/*
 * Builds Discount objects from cursor rows. The generated base mapping fills the plain columns,
 * then two JSON text columns are decoded with Gson, and the owning company is loaded by a nested
 * query. Both performGet overloads store the StorIOSQLite in a per-thread field before running
 * their query. mapFromCursor reads that field for the nested query, so it relies on performGet
 * having run earlier on the same thread.
 */
package by.welrelio.android.idiscount.core.db.discount.resolver;

import android.database.Cursor;
import android.support.annotation.NonNull;

import by.welrelio.android.idiscount.core.db.entity.Company;
import by.welrelio.android.idiscount.core.db.entity.Currency;
import by.welrelio.android.idiscount.core.db.entity.Discount;
import by.welrelio.android.idiscount.core.db.entity.DiscountRange;
import by.welrelio.android.idiscount.core.db.entity.DiscountStorIOSQLiteGetResolver;

import com.pushtorefresh.storio.sqlite.queries.RawQuery;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The type Discount get resolver.
 */
public class DiscountGetResolver extends DiscountStorIOSQLiteGetResolver {

    /**
     * One StorIOSQLite slot per thread, so gets running on other threads do not overwrite it; it
     * is empty on a thread until performGet runs there.
     */
    private ThreadLocal<com.pushtorefresh.storio.sqlite.StorIOSQLite> storIO = new ThreadLocal<>();

    /**
     * The constructor
     */
    public DiscountGetResolver() {

    }

    @Override
    public Discount mapFromCursor(@NonNull Cursor cursor) {

        // The base mapping also supplies the company id used for the company lookup below.
        Discount d = super.mapFromCursor(cursor);

        // A new Gson is built for each mapped row.
        Gson gson = new Gson();
        //discount ranges
        List<DiscountRange> discountRanges = null;
        int discountRangesColumnIndex = cursor.getColumnIndex("discount_ranges");
        String discountRangesValue = cursor.getString(discountRangesColumnIndex);
        // A NULL column leaves the ranges null rather than an empty list. A column holding the
        // text "null", as the put resolver writes for a null list, also decodes to null.
        if (discountRangesValue != null) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // DiscountRange elements instead of generic maps.
            Type dType = new com.google.gson.reflect.TypeToken<List<DiscountRange>>(){}.getType();
            discountRanges = gson.fromJson(discountRangesValue, dType);
        }

        //currency
        Currency currency = null;
        int currencyColumnIndex = cursor.getColumnIndex("discount_currency");
        String curenncyValue = cursor.getString(currencyColumnIndex);
        if (curenncyValue != null) {
            Type cType = new com.google.gson.reflect.TypeToken<Currency>(){}.getType();
            // The column is read a second time here; its value is the same string checked above.
            currency = gson.fromJson(cursor.getString(currencyColumnIndex), cType);
        }

        //company
        Company company = storIO.get().get().object(Company.class)
                .withQuery(com.pushtorefresh.storio.sqlite.queries.Query.builder()
                        .table("table_company")
                        .where("company_id=?")
                        .whereArgs(d.getCompanyId())
                        .build())
                .prepare().executeAsBlocking();

        // The company comes from a separate blocking query per row and is null when no
        // table_company row has the discount's company id.
        d.setCurrency(currency);
        d.setCompany(company);
        d.setDiscountRanges(discountRanges);

        return d;
    }

    @NonNull
    @Override
    public Cursor performGet(@NonNull com.pushtorefresh.storio.sqlite.StorIOSQLite storIO, @NonNull RawQuery rawQuery) {
        // Stored before the query runs so that mapFromCursor, called later on this thread, can
        // query companies.
        this.storIO.set(storIO);
        return storIO.lowLevel().rawQuery(rawQuery);
    }

    @NonNull
    @Override
    public Cursor performGet(@NonNull com.pushtorefresh.storio.sqlite.StorIOSQLite storIO, @NonNull com.pushtorefresh.storio.sqlite.queries.Query managedQuery) {
        // Same as the raw-query overload, for structured queries.
        this.storIO.set(storIO);
        return storIO.lowLevel().query(managedQuery);
    }
}
