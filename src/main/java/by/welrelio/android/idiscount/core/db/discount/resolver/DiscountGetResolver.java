package by.welrelio.android.idiscount.core.db.discount.resolver;

import android.database.Cursor;
import android.support.annotation.NonNull;

import by.welrelio.android.idiscount.core.db.entity.Company;
import by.welrelio.android.idiscount.core.db.entity.Currency;
import by.welrelio.android.idiscount.core.db.entity.Discount;
import by.welrelio.android.idiscount.core.db.entity.DiscountRange;
import by.welrelio.android.idiscount.core.db.entity.DiscountStorIOSQLiteGetResolver;

import com.d.a.c.c.d_2;
import com.google.a.e_2;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The type Discount get resolver.
 */
public class DiscountGetResolver extends DiscountStorIOSQLiteGetResolver {

    private ThreadLocal<com.d.a.c.c_2> storIO = new ThreadLocal<>();

    /**
     * The constructor
     */
    public DiscountGetResolver() {

    }

    @Override
    public Discount mapFromCursor(@NonNull Cursor cursor) {

        Discount d = super.mapFromCursor(cursor);

        e_2 gson = new e_2();
        //discount ranges
        List<DiscountRange> discountRanges = null;
        int discountRangesColumnIndex = cursor.getColumnIndex("discount_ranges");
        String discountRangesValue = cursor.getString(discountRangesColumnIndex);
        if (discountRangesValue != null) {
            Type dType = new com.google.a.c.a_2<List<DiscountRange>>(){}.b();
            discountRanges = gson.a(discountRangesValue, dType);
        }

        //currency
        Currency currency = null;
        int currencyColumnIndex = cursor.getColumnIndex("discount_currency");
        String curenncyValue = cursor.getString(currencyColumnIndex);
        if (curenncyValue != null) {
            Type cType = new com.google.a.c.a_2<Currency>(){}.b();
            currency = gson.a(cursor.getString(currencyColumnIndex), cType);
        }

        //company
        Company company = storIO.get().a().b(Company.class)
                .a(com.d.a.c.c.c_2.k()
                        .a("table_company")
                        .a("company_id=?")
                        .a(d.getCompanyId())
                        .a())
                .a().a();

        d.setCurrency(currency);
        d.setCompany(company);
        d.setDiscountRanges(discountRanges);

        return d;
    }

    @NonNull
    @Override
    public Cursor performGet(@NonNull com.d.a.c.c_2 storIO, @NonNull d_2 rawQuery) {
        this.storIO.set(storIO);
        return storIO.f().a(rawQuery);
    }

    @NonNull
    @Override
    public Cursor performGet(@NonNull com.d.a.c.c_2 storIO, @NonNull com.d.a.c.c.c_2 managedQuery) {
        this.storIO.set(storIO);
        return storIO.f().a(managedQuery);
    }
}
