/*
 * Drives a two-step registration screen. Next checks whether the email and phone are free and,
 * when both are, moves the screen to the second step. Register first checks the agreement box,
 * then runs the register-and-login chain and maps its result to a view action. Both chains pass
 * through defaultSingleTransformer and are registered with addSubscription. Their callbacks update
 * the shared step field, which also decides what back does.
 */
package by.welrelio.android.idiscount.ui.registration.flow;

import by.welrelio.android.idiscount.app.AppComponent;
import by.welrelio.android.idiscount.core.mvp.presenter.BasePresenter;
import by.welrelio.android.idiscount.ui.registration.flow.RegistrationUseCase.RegisterResult;
import by.welrelio.android.idiscount.ui.registration.view.RegistrationView;

import rx.Scheduler;

public class RegistrationPresenter extends BasePresenter<RegistrationView> {

    private final RegistrationUseCase useCase;

    /**
     * Starts at FIRST and becomes SECOND only after an OK availability check. Back or the step-one
     * click returns it to FIRST.
     */
    private Step step;

    public RegistrationPresenter(AppComponent appComponent, RegistrationUseCase useCase, Scheduler networkScheduler, Scheduler uiScheduler) {
        super(appComponent, networkScheduler, uiScheduler);
        this.useCase = useCase;
        step = Step.FIRST;
    }

    public void onNextClick() {
        errorHandler.logEvent("registration_screen_click_next");
        // Email and phone are read from the view at click time. The result reaches CheckCallback,
        // which may advance the step.
        addSubscription(useCase.checkAvailability(getView().getEmail(), getView().getPhone())
                .compose(defaultSingleTransformer())
                .subscribe(new CheckCallback()));
    }

    public void onRegisterClick() {
        errorHandler.logEvent("registration_screen_register");
        // Checked before any network call, so nothing is sent while the box is unticked.
        if (!getView().isUserAgreementChecked()) {
            getView().showAcceptAgreementError();
            return;
        }

        // By the time OK arrives, the use case has already saved the login and token, so
        // RegisterCallback only has to open the splash screen.
        addSubscription(useCase.register(getView().getName(), getView().getSecondName(), getView().getEmail(), getView().getPassword(), getView().getPhone())
                .compose(defaultSingleTransformer())
                .subscribe(new RegisterCallback())
        );
    }

    public void onUserAgreementClick() {
        getView().openUserAgreement();
    }

    public void onBackPressed() {
        // On the first step, back closes the screen. On the second step it returns to step one
        // instead of leaving.
        if (step.equals(Step.FIRST)) {
            errorHandler.logEvent("registration_screen_back");
            getView().closeWithAnimation();
        } else {
            errorHandler.logEvent("registration_screen_previous_step");
            step = Step.FIRST;
            getView().showFirstStep();
        }
    }

    public void onStepOneClick() {
        if (step.equals(Step.SECOND)) {
            getView().showFirstStep();
            step = Step.FIRST;
        }
    }

    public void onPasswordRecoveryClick(boolean updateEmail, boolean updatePhone) {
        // An empty string means the recovery screen gets no value for that field. For example,
        // updateEmail true and updatePhone false pass the typed email and an empty phone.
        String email = updateEmail ? getView().getEmail() : "";
        String phone = updatePhone ? getView().getPhone() : "";
        getView().openPasswordRecovery(email, phone);
    }

    private enum Step {
        FIRST,
        SECOND
    }

    private class RegisterCallback extends BasePresenter<RegistrationView>.ErrorRetrySubscriber<RegisterResult> {

        @Override
        public void onRetry() {
            // Shows the generic error, unlike CheckCallback's retry, which shows the no-internet
            // error.
            getView().showError();
        }

        @Override
        public void onNext(RegisterResult result) {
            switch (result) {
                case OK:
                    getView().openSplashScreen();
                    break;
                case ERROR:
                    getView().showError();
                    break;
                case NO_INTERNET:
                    getView().showNoInternetError();
                    break;
                case EMAIL_IS_ALREADY_EXISTS:
                    getView().showEmailExistsOrInvalidError();
                    break;
                case PHONE_IS_ALREADY_EXISTS:
                    getView().showPhoneExistsOrInvalidError();
                    break;
            }
        }
    }

    private class CheckCallback extends BasePresenter<RegistrationView>.ErrorRetrySubscriber<RegistrationUseCase.CheckResult> {

        @Override
        public void onRetry() {
            getView().showNoInternetError();
        }

        @Override
        public void onNext(RegistrationUseCase.CheckResult result) {
            // Only OK advances to step two. Each taken combination shows its own dialog and leaves
            // the step unchanged.
            if (result == RegistrationUseCase.CheckResult.OK) {
                step = Step.SECOND;
                getView().showSecondStep();
            } else if (result == RegistrationUseCase.CheckResult.EMAIL_AND_PHONE_ARE_ALREADY_EXIST) {
                getView().showEmailOrPhoneExistsDialog();
            } else if (result == RegistrationUseCase.CheckResult.EMAIL_IS_ALREADY_EXISTS) {
                getView().showEmailExistsDialog();
            } else if (result == RegistrationUseCase.CheckResult.PHONE_IS_ALREADY_EXISTS) {
                getView().showPhoneExistsDialog();
            }
        }
    }
}
