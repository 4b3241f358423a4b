/*
 * Creates the login screen's presenter and interactor from dependencies that callers supply, as
 * LoginPresenterFactory and LoginInteractorFactory do. Neither method keeps state, so each call
 * returns a new object.
 */
package by.welrelio.android.idiscount.ui.authorization.di;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import by.welrelio.android.idiscount.repository.datasource.auth.AuthRemoteSource;
import by.welrelio.android.idiscount.repository.datasource.facebook.FacebookDataSource;
import by.welrelio.android.idiscount.repository.datasource.vk.VkDataSource;
import by.welrelio.android.idiscount.ui.authorization.presenter.LoginInteractor;
import by.welrelio.android.idiscount.ui.authorization.presenter.LoginPresenter;

import rx.Scheduler;

public class LoginModule {

    /**
     * Both schedulers have the same type and are told apart only by position, so swapping them at
     * a call site still compiles but would run work on the wrong scheduler.
     */
    public LoginPresenter provideLoginPresenter(AppComponent analytics,
                                                   LoginInteractor interactor,
                                                   Scheduler ioScheduler,
                                                   Scheduler mainScheduler) {
        return new LoginPresenter(analytics, interactor, ioScheduler, mainScheduler);
    }

    public LoginInteractor provideLoginInteractor(AppPreferences appPreferences,
                                                     AuthRemoteSource authDataSource,
                                                     VkDataSource vkDataSource,
                                                     FacebookDataSource socialDataSource) {
        // The order changes here: the constructor takes the auth source first and the preferences
        // last, the reverse of this method's first parameter.
        return new LoginInteractor(authDataSource, vkDataSource, socialDataSource, appPreferences);
    }
}
