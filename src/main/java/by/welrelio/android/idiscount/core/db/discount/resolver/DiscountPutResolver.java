package by.welrelio.android.idiscount.core.db.discount.resolver;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import by.welrelio.android.idiscount.core.db.entity.Discount;
import by.welrelio.android.idiscount.core.db.entity.DiscountStorIOSQLitePutResolver;

import com.d.a.c.b.d.f_2;
import com.google.a.e_2;

/**
 * The type Discount put resolver.
 */
public class DiscountPutResolver extends DiscountStorIOSQLitePutResolver {

    private ThreadLocal<com.d.a.c.c_2> storIO = new ThreadLocal<>();

    /**
     * The constructor
     */
    public DiscountPutResolver() {

    }

    @NonNull
    @Override
    public f_2 performPut(@NonNull com.d.a.c.c_2 storIO, @NonNull Object object) {
        return putDiscount(storIO, (Discount)object);
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull Discount object) {

        ContentValues contentValues = super.mapToContentValues(object);

        e_2 gson = new e_2();

        contentValues.put("discount_ranges",
                gson.a(object.getDiscountRanges()));
        contentValues.put("discount_currency",
                gson.a(object.getCurrency()));

        return contentValues;
    }

    /**
     * Puts the discount.
     *
     * @param storIO   the storage
     * @param discount the discount
     * @return the put result
     */
    public f_2 putDiscount(@NonNull com.d.a.c.c_2 storIO, @NonNull Discount discount) {
        this.storIO.set(storIO);
        return super.performPut(storIO, discount);
    }
}
