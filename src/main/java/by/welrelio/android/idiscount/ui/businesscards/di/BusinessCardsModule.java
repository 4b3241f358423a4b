/*
 * Builds the business-cards screen's objects by hand: a mapper, a loader over a data source and
 * that mapper, and a presenter over the loader and two schedulers. Each call returns a new
 * instance.
 */
package by.welrelio.android.idiscount.ui.businesscards.di;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.repository.datasource.businesscard.BusinessCardDataSource;
import by.welrelio.android.idiscount.ui.businesscards.model.mapper.BusinessCardMapper;
import by.welrelio.android.idiscount.ui.businesscards.presenter.BusinessCardsLoader;
import by.welrelio.android.idiscount.ui.businesscards.presenter.BusinessCardsPresenter;

import rx.Scheduler;

public class BusinessCardsModule {

    /**
     * Both schedulers share a type, so swapping them still compiles; they reach the presenter in
     * the order given.
     */
    public BusinessCardsPresenter providePresenter(AppComponent errorHandler, BusinessCardsLoader loader,
                                             Scheduler ioScheduler, Scheduler uiScheduler) {
        return new BusinessCardsPresenter(errorHandler, loader, ioScheduler, uiScheduler);
    }

    public BusinessCardsLoader provideLoader(BusinessCardDataSource dataSource, BusinessCardMapper interactor) {
        return new BusinessCardsLoader(dataSource, interactor);
    }


    public BusinessCardMapper provideInteractor() {
        return new BusinessCardMapper();
    }
}
