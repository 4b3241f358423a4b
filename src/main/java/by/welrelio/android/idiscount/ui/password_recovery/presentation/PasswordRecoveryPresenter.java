/*
 * Validates the entered email and phone, then runs the model's restore request and turns its
 * result into one of the view's dialogs. restorePassword checks the input first and subscribes
 * only when at least one field passes. The request goes through the base presenter's default
 * single transformer and is added to its subscriptions. RestoreCallback receives the mapped result
 * and calls the matching view method.
 */
package by.welrelio.android.idiscount.ui.password_recovery.presentation;

import by.welrelio.android.idiscount.core.mvp.presenter.BasePresenter;
import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.ui.password_recovery.model.RestoreResult;
import by.welrelio.android.idiscount.ui.password_recovery.view.PasswordRecoveryView;
import by.welrelio.android.idiscount.util.PhoneNumbers;

import rx.Scheduler;

/**
 * Presenter with presentation logic for password recovery.
 */
public class PasswordRecoveryPresenter extends BasePresenter<PasswordRecoveryView> {

    private final PasswordRecoveryModel model;

    public PasswordRecoveryPresenter(
            AppComponent appComponent, Scheduler ioScheduler,
            Scheduler mainThreadScheduler, PasswordRecoveryModel model
    ) {
        super(appComponent, ioScheduler, mainThreadScheduler);
        this.model = model;
    }

    public void restorePassword(String email, String phone) {
        boolean isEmailValid = PhoneNumbers.isValidEmail(email);
        boolean isPhoneValid = PhoneNumbers.isValidPhone(phone);
        // The request is skipped only when both checks fail; for example, a valid email with an
        // invalid phone still sends both strings to the model.
        if (!isEmailValid && !isPhoneValid) {
            getView().showInvalidInput();
            return;
        }
        addSubscription(model.restorePassword(email, phone)
                .compose(defaultSingleTransformer())
                .subscribe(new RestoreCallback())
        );
    }

    private class RestoreCallback extends BasePresenter<PasswordRecoveryView>.ErrorRetrySubscriber<RestoreResult> {

        @Override
        public void onRetry() {
        }

        @Override
        public void onNext(RestoreResult restoreResult) {
            // Each RestoreResult value maps to one view method. This class overrides only onRetry
            // and onNext, so errors go to the inherited ErrorRetrySubscriber handling.
            switch (restoreResult) {
                case USER_NOT_FOUND:
                    getView().showUserNotFound();
                    break;
                case TO_EMAIL:
                    getView().showEmailSent();
                    break;
                case TO_PHONE:
                    getView().showPhoneSent();
                    break;
            }
        }
    }
}
