/*
 * Holds the construction rules for the cards feature: the presenter, interactor and mapper, which
 * the factories call with dependencies they fetch. Each method builds a new object on every call
 * and keeps no state, so any sharing or scoping has to come from whoever calls it.
 */
package by.welrelio.android.idiscount.ui.cards.di;

import android.content.Context;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.ui.cards.mapper.CardMapper;
import by.welrelio.android.idiscount.ui.cards.functions.CardsInteractor;
import by.welrelio.android.idiscount.ui.cards.functions.CardsPresenter;

import rx.Scheduler;

public class CardsModule {

    public CardsPresenter provideCardsPresenter(AppComponent appComponent, CardsInteractor interactor,
                                                Scheduler mainThreadScheduler, Scheduler ioScheduler) {
        return new CardsPresenter(appComponent, interactor, mainThreadScheduler, ioScheduler);
    }

    public CardsInteractor provideCardsInteractor(CardDataSource repository, CardMapper cache){
        return new CardsInteractor(repository, cache);
    }

    public CardMapper provideCardsCache(Context context){
        return new CardMapper(context);
    }

}
