/*
 * Holds the factory method that builds the add-card presenter from its four collaborators.
 */
package by.welrelio.android.idiscount.ui.addbcard;

import by.welrelio.android.idiscount.core.api.OcrApi;
import by.welrelio.android.idiscount.core.repository.UserRepository;
import by.welrelio.android.idiscount.core.usecase.UseCase;
import by.welrelio.android.idiscount.repository.datasource.businesscard.BusinessCardDataSource;

public class AddCardModule {
    /**
     * Returns a new AddCardPresenterImpl on each call; the UseCase becomes the presenter's cache
     * for saved cards, and the UserRepository becomes its session, which supplies the user id.
     */
    public AddCardContract.AddCardPresenter providePresenter(final UseCase cache,
                                                             final BusinessCardDataSource repository,
                                                             final UserRepository user,
                                                             final OcrApi ocrService) {
        return new AddCardPresenterImpl(cache, repository, user, ocrService);
    }
}
