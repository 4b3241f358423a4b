/*
 * Serves business cards as RxJava Singles of view models: the full list is mapped and then sorted,
 * and one card is looked up by id and then mapped.
 */
package by.welrelio.android.idiscount.ui.businesscards.presenter;

import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;
import by.welrelio.android.idiscount.repository.datasource.businesscard.BusinessCardDataSource;
import by.welrelio.android.idiscount.ui.businesscards.model.BusinessCardModel;
import by.welrelio.android.idiscount.ui.businesscards.model.mapper.BusinessCardMapper;
import by.welrelio.android.idiscount.ui.error.ErrorResultMapper;

import rx.Single;

import java.util.List;

public class BusinessCardsLoader extends ErrorResultMapper {
    private final BusinessCardDataSource dataSource;
    private final BusinessCardMapper interactor;

    public BusinessCardsLoader(BusinessCardDataSource dataSource, BusinessCardMapper interactor) {
        this.dataSource = dataSource;
        this.interactor = interactor;
    }

    public Single<List<BusinessCardModel>> loadAllCards() {
        // doOnSuccess sorts the mapped list in place before the subscriber gets it, so its
        // elements must be Comparable and the list modifiable.
        return dataSource.observeCards(0)
                .map(ListInteractorFunction.create(interactor))
                .doOnSuccess(SortCardsAction.getInstance());
    }

    /**
     * Package-private so LoadCardCallable in this package can reach it.
     */
    final BusinessCard getCard(long cardId) {
        return dataSource.findCard(cardId);
    }

    public Single<BusinessCardModel> loadCard(final long cardId) {
        // fromCallable defers the lookup until subscription, so it runs on the subscriber's
        // scheduler rather than on the caller's thread.
        return Single.fromCallable(LoadCardCallable.create(this, cardId))
                .map(CardInteractorFunction.create(interactor));
    }
}
