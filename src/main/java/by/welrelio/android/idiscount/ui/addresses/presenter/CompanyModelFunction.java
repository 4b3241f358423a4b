/*
 * Holds one CompanyMapper and applies it to each value passed to call.
 */
package by.welrelio.android.idiscount.ui.addresses.presenter;

import by.welrelio.android.idiscount.core.db.entity.Company;
import by.welrelio.android.idiscount.ui.addresses.company.CompanyMapper;

import rx.functions.Func1;

// Converts a loaded company entity into the screen's company model.
final class CompanyModelFunction implements Func1
{
    private final CompanyMapper converter;

    private CompanyModelFunction(CompanyMapper converter)
    {
        this.converter = converter;
    }

    /**
     * Returns a raw Func1 so it fits Single.map without type parameters.
     */
    public static Func1 of(CompanyMapper converter)
    {
        return new CompanyModelFunction(converter);
    }

    @Override
    public Object call(Object value)
    {
        // The value is cast to Company, so any other type throws ClassCastException.
        return converter.mapCompany((Company) value);
    }
}
