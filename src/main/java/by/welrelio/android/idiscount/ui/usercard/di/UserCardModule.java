package by.welrelio.android.idiscount.ui.usercard.di;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.ui.usercard.model.mapper.CardMapper;
import by.welrelio.android.idiscount.ui.usercard.presentation.UserCardInteractor;
import by.welrelio.android.idiscount.ui.usercard.presentation.UserCardPresenter;

import f.h_2;

public class UserCardModule {

    public UserCardPresenter providePresenter(
        AppComponent appComponent,
        UserCardInteractor interactor,
        h_2 observeScheduler,
        h_2 subscribeScheduler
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
