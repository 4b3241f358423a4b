package by.welrelio.android.idiscount.ui.authorization.di;

import by.welrelio.android.idiscount.analytics.AppComponent;
import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import by.welrelio.android.idiscount.repository.datasource.auth.AuthRemoteSource;
import by.welrelio.android.idiscount.repository.datasource.facebook.FacebookDataSource;
import by.welrelio.android.idiscount.repository.datasource.vk.VkDataSource;
import by.welrelio.android.idiscount.ui.authorization.presenter.LoginInteractor;
import by.welrelio.android.idiscount.ui.authorization.presenter.LoginPresenter;

import f.h_2;

public class LoginModule {

    public LoginPresenter provideLoginPresenter(AppComponent analytics,
                                                   LoginInteractor interactor,
                                                   h_2 ioScheduler,
                                                   h_2 mainScheduler) {
        return new LoginPresenter(analytics, interactor, ioScheduler, mainScheduler);
    }

    public LoginInteractor provideLoginInteractor(AppPreferences appPreferences,
                                                     AuthRemoteSource authDataSource,
                                                     VkDataSource vkDataSource,
                                                     FacebookDataSource socialDataSource) {
        return new LoginInteractor(authDataSource, vkDataSource, socialDataSource, appPreferences);
    }
}
