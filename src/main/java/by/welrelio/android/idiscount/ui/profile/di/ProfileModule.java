/*
 * Holds the construction recipes for the profile screen's presenter, interactor and mapper; each
 * method creates a new object from its arguments. The return type of provideMapper matches the
 * mapper parameter of provideInteractor, and the interactor matches a parameter of
 * providePresenter, so the three chain together into one presenter.
 */
package by.welrelio.android.idiscount.ui.profile.di;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.core.prefs.AppPreferences;
import by.welrelio.android.idiscount.repository.datasource.image.ImageDataSource;
import by.welrelio.android.idiscount.repository.datasource.profile.ProfileDataSource;
import by.welrelio.android.idiscount.ui.profile.presenter.ProfileInteractor;
import by.welrelio.android.idiscount.ui.profile.presenter.ProfilePresenter;
import by.welrelio.android.idiscount.ui.profile.model.mapper.ProfileMapper;

import rx.Scheduler;

public class ProfileModule {

    /**
     * The two Scheduler arguments are positional, io first and main second. Because both share the
     * Scheduler type, swapping them at a call site would compile without complaint.
     */
    public ProfilePresenter providePresenter(AppComponent appComponent,
                                             ProfileInteractor interactor,
                                             Scheduler ioScheduler,
                                             Scheduler mainScheduler) {
        return new ProfilePresenter(appComponent, interactor, ioScheduler, mainScheduler);
    }

    public ProfileInteractor provideInteractor(ProfileDataSource profileDataSource,
                                               ImageDataSource imageDataSource,
                                               AppPreferences appPreferences,
                                               ProfileMapper mapper) {
        return new ProfileInteractor(profileDataSource, imageDataSource, appPreferences, mapper);
    }

    /**
     * No state is involved, so each call hands out an independent mapper.
     */
    public ProfileMapper provideMapper() {
        return new ProfileMapper();
    }

}
