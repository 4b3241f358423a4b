package by.welrelio.android.idiscount.ui.password_recovery.di;

import f.h_2;

import by.welrelio.android.idiscount.di.AppComponent;
import by.welrelio.android.idiscount.repository.datasource.auth.AuthRemoteSource;
import by.welrelio.android.idiscount.ui.password_recovery.presentation.PasswordRecoveryModel;
import by.welrelio.android.idiscount.ui.password_recovery.presentation.PasswordRecoveryPresenter;

public class PasswordRecoveryModule {

    public PasswordRecoveryPresenter providePresenter(
            AppComponent appComponent,
            h_2 ioScheduler,
            h_2 mainThreadScheduler,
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
