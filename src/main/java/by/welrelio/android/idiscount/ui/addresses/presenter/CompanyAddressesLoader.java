/*
 * Loads a company by id from CompanyDataSource and turns the result into a CompanyModel for the
 * addresses screen. The conversion happens lazily inside the returned Single through
 * CompanyModelFunction and the given CompanyMapper.
 */
package by.welrelio.android.idiscount.ui.addresses.presenter;

import by.welrelio.android.idiscount.repository.datasource.company.CompanyDataSource;
import by.welrelio.android.idiscount.ui.addresses.model.CompanyModel;
import by.welrelio.android.idiscount.ui.addresses.company.CompanyMapper;
import by.welrelio.android.idiscount.ui.error.ErrorResultMapper;

import rx.Single;

public class CompanyAddressesLoader extends ErrorResultMapper
{
    private CompanyDataSource dataSource;
    private CompanyMapper mapper;

    public CompanyAddressesLoader(CompanyDataSource dataSource, CompanyMapper mapper)
    {
        this.dataSource = dataSource;
        this.mapper = mapper;
    }

    /**
     * Nothing is loaded until the returned Single is subscribed to; load errors and mapper errors
     * both arrive as the Single's error.
     */
    public Single<CompanyModel> load(long companyId)
    {
        return dataSource.loadCompany(companyId).map(CompanyModelFunction.of(mapper));
    }
}
