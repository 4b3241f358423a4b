/*
 * Reads a company from the local DataStore by id. loadCompany defers that read into a Single
 * through CompanyLoadTask, which calls back into findCompany when the Single is subscribed.
 */
package by.welrelio.android.idiscount.repository.datasource.company;

import android.content.Context;

import by.welrelio.android.idiscount.core.api.IdiscountApi;
import by.welrelio.android.idiscount.core.db.DataStore;
import by.welrelio.android.idiscount.core.db.entity.Company;
import by.welrelio.android.idiscount.repository.datasource.base.BaseDataSource;

import rx.Single;

public class CompanyDataSource extends BaseDataSource{

    public CompanyDataSource(Context context, IdiscountApi apiClient, DataStore database) {
        super(context, apiClient, database);
    }

    /**
     * Package-private so CompanyLoadTask can call it; the id is cast down to int before it is
     * passed to getCompany.
     */
    final Company findCompany(final long companyId) {
        return database.getCompany((int) companyId);
    }

    public Single<Company> loadCompany(final long companyId) {
        return Single.fromCallable(CompanyLoadTask.create(this, companyId));
    }
}
