package by.welrelio.android.idiscount.ui.addresses.presenter;

import by.welrelio.android.idiscount.core.db.entity.Company;
import by.welrelio.android.idiscount.ui.addresses.company.CompanyMapper;

import f.c.d_2;

// Converts a loaded company entity into the screen's company model.
final class CompanyModelFunction implements d_2
{
    private final CompanyMapper converter;

    private CompanyModelFunction(CompanyMapper converter)
    {
        this.converter = converter;
    }

    public static d_2 of(CompanyMapper converter)
    {
        return new CompanyModelFunction(converter);
    }

    @Override
    public Object a(Object value)
    {
        return converter.mapCompany((Company) value);
    }
}
