/*
 * Creates a new UseCase around the given BusinessCardDataSource on each call.
 */
package by.welrelio.android.idiscount.core.usecase;

import by.welrelio.android.idiscount.repository.datasource.businesscard.BusinessCardDataSource;

public class UseCaseModule {

    public UseCase provideUseCase(final BusinessCardDataSource dataSource) {
        return new UseCase(dataSource);
    }
}
