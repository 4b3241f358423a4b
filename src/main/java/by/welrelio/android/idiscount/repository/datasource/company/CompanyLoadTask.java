/*
 * Callable that holds a company id and a CompanyDataSource. When Single.fromCallable runs it, it
 * performs the database lookup through findCompany, so the read happens at subscription time, on
 * the subscribing thread, once for each subscription.
 */
package by.welrelio.android.idiscount.repository.datasource.company;

import by.welrelio.android.idiscount.core.db.entity.Company;

import java.util.concurrent.Callable;

final class CompanyLoadTask implements Callable<Company>{

    private final long companyId;
    private final CompanyDataSource dataSource;

    private CompanyLoadTask(CompanyDataSource dataSource, long companyId) {
        this.dataSource = dataSource;
        this.companyId = companyId;
    }

    public static Callable<Company> create(CompanyDataSource dataSource, long companyId) {
        return new CompanyLoadTask(dataSource, companyId);
    }

    @Override
    public Company call() {
        return dataSource.findCompany(companyId);
    }
}
