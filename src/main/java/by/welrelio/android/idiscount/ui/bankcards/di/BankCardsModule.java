package by.welrelio.android.idiscount.ui.bankcards.di;

import by.welrelio.android.idiscount.di.AppComponent;
import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.ui.bankcards.presenter.BankCardsPresenter;
import by.welrelio.android.idiscount.ui.bankcards.presenter.LoadBankCardsUseCase;
import by.welrelio.android.idiscount.ui.bankcards.model.mapper.BankCardMapper;

import f.h_2;

public class BankCardsModule {

    public BankCardsPresenter providePresenter(AppComponent api, h_2 subscribeOn,
                                               h_2 observeOn, LoadBankCardsUseCase loadBankCardsUseCase) {
        return new BankCardsPresenter(api, subscribeOn, observeOn, loadBankCardsUseCase);
    }

    public LoadBankCardsUseCase provideUseCase(CardDataSource cardRepository, BankCardMapper mapper) {
        return new LoadBankCardsUseCase(cardRepository, mapper);
    }

    public BankCardMapper provideMapper() {
        return new BankCardMapper();
    }
}
