/*
 * Supplies the business card presenter, building it from a use case and a data source.
 */
package by.welrelio.android.idiscount.ui.businesscard;

import by.welrelio.android.idiscount.core.usecase.UseCase;
import by.welrelio.android.idiscount.repository.datasource.businesscard.BusinessCardDataSource;

public class BusinessCardModule {

    /**
     * Returns a new BusinessCardPresenterImpl on every call, never a shared one.
     */
    public BusinessCardContract.Presenter providePresenter(UseCase interactor,
                                                           BusinessCardDataSource businessCardRepository) {
        return new BusinessCardPresenterImpl(interactor, businessCardRepository);
    }
}
