package by.welrelio.android.idiscount.ui.businesscards.presenter;

import by.welrelio.android.idiscount.core.db.entity.bcard.BusinessCard;
import by.welrelio.android.idiscount.repository.datasource.businesscard.BusinessCardDataSource;
import by.welrelio.android.idiscount.ui.businesscards.model.BusinessCardModel;
import by.welrelio.android.idiscount.ui.businesscards.model.mapper.BusinessCardMapper;
import by.welrelio.android.idiscount.ui.error.ErrorResultMapper;

import f.i_2;

import java.util.List;

public class BusinessCardsLoader extends ErrorResultMapper {
    private final BusinessCardDataSource dataSource;
    private final BusinessCardMapper interactor;

    public BusinessCardsLoader(BusinessCardDataSource dataSource, BusinessCardMapper interactor) {
        this.dataSource = dataSource;
        this.interactor = interactor;
    }

    public i_2<List<BusinessCardModel>> loadAllCards() {
        return dataSource.observeCards(0)
                .b(ListInteractorFunction.create(interactor))
                .c(SortCardsAction.getInstance());
    }

    final BusinessCard getCard(long cardId) {
        return dataSource.findCard(cardId);
    }

    public i_2<BusinessCardModel> loadCard(final long cardId) {
        return i_2.a(LoadCardCallable.create(this, cardId))
                .b(CardInteractorFunction.create(interactor));
    }
}
