/*
 * Plain module whose three methods build the user card screen's objects: a CardMapper, a
 * UserCardInteractor over a data source and that mapper, and a UserCardPresenter over the app
 * component, the interactor and two schedulers. Each call constructs a new object, and the
 * factories in this package call these methods and supply the arguments.
 */
package by.welrelio.android.idiscount.ui.usercard.di;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.ui.usercard.mapper.CardMapper;
import by.welrelio.android.idiscount.ui.usercard.presentation.UserCardInteractor;
import by.welrelio.android.idiscount.ui.usercard.presentation.UserCardPresenter;

import rx.Scheduler;

public class UserCardModule {

    /**
     * The two Scheduler parameters share a type, so only their position tells observe from
     * subscribe.
     */
    public UserCardPresenter providePresenter(
        AppComponent appComponent,
        UserCardInteractor interactor,
        Scheduler observeScheduler,
        Scheduler subscribeScheduler
    ) {
        return new UserCardPresenter(appComponent,
                                     interactor,
                                     observeScheduler,
                                     subscribeScheduler);
    }

    public UserCardInteractor provideInteractor(
        CardDataSource cardDataSource,
        CardMapper cardMapper
    ) {
        return new UserCardInteractor(cardDataSource,
                                      cardMapper);
    }

    public CardMapper provideMapper() {
        return new CardMapper();
    }
}
