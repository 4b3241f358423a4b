/*
 * Creation methods for the main screen's objects, called by UserConverterFactory,
 * InteractorFactory and PresenterFactory. Each call builds a new instance and passes its arguments
 * through unchanged, so the interactor and presenter receive exactly the dependencies handed to
 * them.
 */
package by.welrelio.android.idiscount.ui.main.di;

import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.repository.datasource.businesscard.BusinessCardDataSource;
import by.welrelio.android.idiscount.repository.datasource.card.CardDataSource;
import by.welrelio.android.idiscount.repository.datasource.coupon.CouponDataSource;
import by.welrelio.android.idiscount.repository.datasource.profile.ProfileDataSource;
import by.welrelio.android.idiscount.ui.main.model.mapper.UserProfileMapper;
import by.welrelio.android.idiscount.ui.main.presenter.MainInteractor;
import by.welrelio.android.idiscount.ui.main.presenter.MainPresenter;

import rx.Scheduler;

public class MainModule {

    public UserProfileMapper provideUserConverter() {

        return new UserProfileMapper();
    }

    public MainInteractor provideInteractor(AppPreferences settings,
                                            ProfileDataSource profileDataSource,
                                            CardDataSource cardDataSource,
                                            CouponDataSource couponDataSource,
                                            BusinessCardDataSource businessCardDataSource,
                                            UserProfileMapper converter) {

        return new MainInteractor(settings, profileDataSource, cardDataSource,
                couponDataSource, businessCardDataSource, converter);
    }

    /**
     * Both schedulers share one type, so only their position separates them. The first is the I/O
     * scheduler and the second the UI scheduler, as MainPresenter's constructor names them.
     * Swapping them at a call site still compiles.
     */
    public MainPresenter providePresenter(AppComponent app, MainInteractor interactor,
                                          Scheduler ioScheduler, Scheduler uiScheduler) {

        return new MainPresenter(app, interactor, ioScheduler, uiScheduler);
    }
}
