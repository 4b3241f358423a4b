package by.welrelio.android.idiscount.ui.registration.flow;

import by.welrelio.android.idiscount.di.AppComponent;
import by.welrelio.android.idiscount.core.mvp.presenter.BasePresenter;
import by.welrelio.android.idiscount.ui.registration.flow.RegistrationUseCase.RegisterResult;
import by.welrelio.android.idiscount.ui.registration.view.RegistrationView;

import f.h_2;

public class RegistrationPresenter extends BasePresenter<RegistrationView> {

    private final RegistrationUseCase useCase;

    private Step step;

    public RegistrationPresenter(AppComponent appComponent, RegistrationUseCase useCase, h_2 networkScheduler, h_2 uiScheduler) {
        super(appComponent, networkScheduler, uiScheduler);
        this.useCase = useCase;
        step = Step.FIRST;
    }

    public void resolveViewType() {
        errorHandler.logEvent("registration_screen_click_next");
        addSubscription(useCase.checkAvailability(getView().getEmail(), getView().getPhone())
                .a(defaultSingleTransformer())
                .a(new CheckCallback()));
    }

    public void onRegisterClicked() {
        errorHandler.logEvent("registration_screen_register");
        if (!getView().isInputValid()) {
            getView().showValidationErrors();
            return;
        }

        addSubscription(useCase.register(getView().getName(), getView().getSurname(), getView().getEmail(), getView().getPassword(), getView().getPhone())
                .a(defaultSingleTransformer())
                .a(new RegisterCallback())
        );
    }

    public void onTermsClicked() {
        getView().showTerms();
    }

    public void onBackClicked() {
        if (step.equals(Step.FIRST)) {
            errorHandler.logEvent("registration_screen_back");
            getView().closeScreen();
        } else {
            errorHandler.logEvent("registration_screen_previous_step");
            step = Step.FIRST;
            getView().showFirstStep();
        }
    }

    public void resetStep() {
        if (step.equals(Step.SECOND)) {
            getView().showFirstStep();
            step = Step.FIRST;
        }
    }

    public void updateDisplayedFields(boolean updateEmail, boolean updatePhone) {
        String email = updateEmail ? getView().getEmail() : "";
        String phone = updatePhone ? getView().getPhone() : "";
        getView().setEmailAndPhone(email, phone);
    }

    private enum Step {
        FIRST,
        SECOND
    }

    private class RegisterCallback extends BasePresenter<RegistrationView>.ErrorRetrySubscriber<RegisterResult> {

        @Override
        public void onRetry() {
            getView().showError();
        }

        @Override
        public void onNext(RegisterResult result) {
            switch (result) {
                case OK:
                    getView().showRegistrationSuccess();
                    break;
                case ERROR:
                    getView().showError();
                    break;
                case NO_INTERNET:
                    getView().showNoInternetError();
                    break;
                case EMAIL_IS_ALREADY_EXISTS:
                    getView().showEmailAlreadyExistsError();
                    break;
                case PHONE_IS_ALREADY_EXISTS:
                    getView().showPhoneAlreadyExistsError();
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
            if (result == RegistrationUseCase.CheckResult.OK) {
                step = Step.SECOND;
                getView().showSecondStep();
            } else if (result == RegistrationUseCase.CheckResult.EMAIL_AND_PHONE_ARE_ALREADY_EXIST) {
                getView().onEmailAndPhoneAlreadyExist();
            } else if (result == RegistrationUseCase.CheckResult.EMAIL_IS_ALREADY_EXISTS) {
                getView().onEmailAlreadyExists();
            } else if (result == RegistrationUseCase.CheckResult.PHONE_IS_ALREADY_EXISTS) {
                getView().onPhoneAlreadyExists();
            }
        }
    }
}
