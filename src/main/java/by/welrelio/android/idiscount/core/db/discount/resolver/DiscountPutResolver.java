/*
 * Writes Discount rows by extending the generated put mapping with two JSON text columns, one for
 * ranges and one for currency, serialized by Gson. performPut routes through putDiscount, which
 * records the StorIOSQLite in a per-thread field before the base put runs.
 */
package by.welrelio.android.idiscount.core.db.discount.resolver;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import by.welrelio.android.idiscount.core.db.entity.Discount;
import by.welrelio.android.idiscount.core.db.entity.DiscountStorIOSQLitePutResolver;

import com.pushtorefresh.storio.sqlite.operations.put.PutResult;
import com.google.gson.Gson;

/**
 * The type Discount put resolver.
 */
public class DiscountPutResolver extends DiscountStorIOSQLitePutResolver {

    private ThreadLocal<com.pushtorefresh.storio.sqlite.StorIOSQLite> storIO = new ThreadLocal<>();

    /**
     * The constructor
     */
    public DiscountPutResolver() {

    }

    @NonNull
    @Override
    public PutResult performPut(@NonNull com.pushtorefresh.storio.sqlite.StorIOSQLite storIO, @NonNull Discount object) {
        return putDiscount(storIO, object);
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull Discount object) {

        // The base values come first; the two JSON columns are then added to the same set.
        ContentValues contentValues = super.mapToContentValues(object);

        Gson gson = new Gson();

        // Gson writes a null list as the text "null", not SQL NULL. The get resolver's null check
        // then passes, and decoding the text gives null back.
        contentValues.put("discount_ranges",
                gson.toJson(object.getDiscountRanges()));
        contentValues.put("discount_currency",
                gson.toJson(object.getCurrency()));

        return contentValues;
    }

    /**
     * Puts the discount.
     *
     * @param storIO   the storage
     * @param discount the discount
     * @return the put result
     */
    public PutResult putDiscount(@NonNull com.pushtorefresh.storio.sqlite.StorIOSQLite storIO, @NonNull Discount discount) {
        // The instance is recorded before delegating, so anything running later on this thread
        // during the put can read it.
        this.storIO.set(storIO);
        return super.performPut(storIO, discount);
    }
}
