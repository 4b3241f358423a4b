/*
 * Dagger module that states how the club card screen's objects are built: a ClubCardMapper from a
 * Context, a ClubCardLoader from a CardDataSource and that mapper, and a ClubCardPresenter from
 * the AppComponent, the loader and two schedulers.
 */
package by.welrelio.android.idiscount.ui.clubcard.di;

import android.content.Context;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.ui.clubcard.mapper.ClubCardMapper;
import by.welrelio.android.idiscount.ui.clubcard.presenter.ClubCardLoader;
import by.welrelio.android.idiscount.ui.clubcard.presenter.ClubCardPresenter;

import dagger.Module;
import dagger.Provides;

import rx.Scheduler;

@Module
public class ClubCardModule {

    @Provides
    public ClubCardPresenter providePresenter(AppComponent appSession, ClubCardLoader interactor,
                                              Scheduler ioScheduler, Scheduler uiScheduler) {
        return new ClubCardPresenter(appSession, interactor, ioScheduler, uiScheduler);
    }

    @Provides
    public ClubCardLoader provideInteractor(CardDataSource dataSource, ClubCardMapper storage) {
        return new ClubCardLoader(dataSource, storage);
    }

    @Provides
    public ClubCardMapper provideStorage(Context context) {
        return new ClubCardMapper(context);
    }
}
