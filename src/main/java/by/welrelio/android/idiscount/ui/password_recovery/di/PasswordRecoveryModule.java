/*
 * Builds the password recovery objects. provideModel wraps an AuthRemoteSource in a
 * PasswordRecoveryModel, and providePresenter combines that model with the app component and two
 * schedulers, so the model has to exist first.
 */
package by.welrelio.android.idiscount.ui.password_recovery.di;

import rx.Scheduler;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.repository.datasource.auth.AuthRemoteSource;
import by.welrelio.android.idiscount.ui.password_recovery.presentation.PasswordRecoveryModel;
import by.welrelio.android.idiscount.ui.password_recovery.presentation.PasswordRecoveryPresenter;

public class PasswordRecoveryModule {

    /**
     * Both schedulers share the type Scheduler, so swapping the I/O and main-thread arguments
     * still compiles but changes which thread does the work.
     */
    public PasswordRecoveryPresenter providePresenter(
            AppComponent appComponent,
            Scheduler ioScheduler,
            Scheduler mainThreadScheduler,
            PasswordRecoveryModel model
    ) {
        return new PasswordRecoveryPresenter(
                appComponent, ioScheduler, mainThreadScheduler, model
        );
    }

    public PasswordRecoveryModel provideModel(AuthRemoteSource repository) {
        return new PasswordRecoveryModel(repository);
    }
}
