/*
 * Builds the bank-cards screen's objects in three steps: a mapper, a load use case built from a
 * card data source and that mapper, and a presenter built from the app component, two schedulers
 * and the use case. The factories in this package call these methods, each feeding its result into
 * the next.
 */
package by.welrelio.android.idiscount.ui.bankcards.di;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.ui.bankcards.presenter.BankCardsPresenter;
import by.welrelio.android.idiscount.ui.bankcards.presenter.LoadBankCardsUseCase;
import by.welrelio.android.idiscount.ui.bankcards.model.mapper.BankCardMapper;

import rx.Scheduler;

public class BankCardsModule {

    /**
     * The first Scheduler is where work is subscribed and the second is where results are
     * observed; BankCardsPresenterFactory passes its io scheduler first and its main scheduler
     * second, so swapping these parameters swaps the threads.
     */
    public BankCardsPresenter providePresenter(AppComponent api, Scheduler subscribeOn,
                                               Scheduler observeOn, LoadBankCardsUseCase loadBankCardsUseCase) {
        return new BankCardsPresenter(api, subscribeOn, observeOn, loadBankCardsUseCase);
    }

    public LoadBankCardsUseCase provideUseCase(CardDataSource cardRepository, BankCardMapper mapper) {
        return new LoadBankCardsUseCase(cardRepository, mapper);
    }

    public BankCardMapper provideMapper() {
        return new BankCardMapper();
    }
}
